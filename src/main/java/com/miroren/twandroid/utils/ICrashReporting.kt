/*
 * Supplies a Timber tree for logging, and setup does nothing by default.
 */
package com.miroren.twandroid.utils

import timber.log.Timber

interface ICrashReporting {
    fun setup() {}
    fun getTree(): Timber.Tree
}
