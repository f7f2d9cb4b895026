/*
 * Returns a Timber tree tagged CAMERA on each call.
 */
package com.miroren.twandroid.fragment

import timber.log.Timber

internal object TimberTagProvider: () -> Timber.Tree {

    override fun invoke(): Timber.Tree {
        return Timber.tag("CAMERA")
    }
}
