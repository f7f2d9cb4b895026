/*
 * Declares one start call for location reporting implementations.
 */
package com.miroren.twandroid.utils

interface ILocationReporting {
    fun start()
}
