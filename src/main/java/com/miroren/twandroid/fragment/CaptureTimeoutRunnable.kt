/*
 * Runnable that, when run, resumes an image-waiting continuation with the timeout exception it was
 * given.
 */
package com.miroren.twandroid.fragment

import android.media.Image

import java.util.concurrent.TimeoutException

import kotlin.coroutines.Continuation

internal class CaptureTimeoutRunnable(private val cont: Continuation<Image>, private val exc: TimeoutException): Runnable {

    override fun run() {
        cont.resumeWith(Result.failure(exc))
    }
}
