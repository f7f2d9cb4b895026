/*
 * Implements ICrashReporting with empty setup and a Timber tree whose log discards every message,
 * so logging through it produces no output.
 */
package com.miroren.twandroid.utils

import timber.log.Timber

class LameCrashReporting : ICrashReporting {

    override fun setup() {}

    override fun getTree(): Timber.Tree {
        return object : Timber.Tree() {
            override fun log(
                priority: Int,
                tag: String?,
                message: String,
                t: Throwable?
            ) {
            }
        }
    }

}
