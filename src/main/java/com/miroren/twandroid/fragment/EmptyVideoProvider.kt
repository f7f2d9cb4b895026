/*
 * Singleton function that returns a new, default-constructed Video on every call.
 */
package com.miroren.twandroid.fragment

import com.miroren.twandroid.report.uploadable.Video

internal object EmptyVideoProvider: () -> Video {

    override fun invoke(): Video {
        return Video()
    }
}
