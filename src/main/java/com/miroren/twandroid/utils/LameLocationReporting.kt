/*
 * Implements ILocationReporting with a start that does nothing.
 */
package com.miroren.twandroid.utils

class LameLocationReporting : ILocationReporting {

    override fun start() {}

}
