/*
 * Blocks on a queue of captured images, then hands the first one dequeued to a suspended coroutine
 * after cancelling the pending timeout and detaching the image listener.
 */
package com.miroren.twandroid.fragment

import android.media.Image

import java.util.concurrent.ArrayBlockingQueue

import kotlin.coroutines.Continuation

internal class CaptureCompletionWaiter(
    private val imageQueue: ArrayBlockingQueue<Image>,
    private val fragment: RecordVideoFragment,
    private val timeoutRunnable: Runnable,
    private val cont: Continuation<Image>
) {
    fun run() {
        while(true) {
            // take() blocks the calling thread until an image arrives.
            val image = imageQueue.take()
            fragment.myTimber.d("Matching image dequeued: ${image.timestamp}")
            // Removing the timeout callback here stops it from also resuming the continuation.
            fragment.imageReaderHandler.removeCallbacks(timeoutRunnable)
            fragment.imageReader.setOnImageAvailableListener(null, null)

            // Keep the dequeued frame, close all other queued frames
            while(imageQueue.size > 0) {
                imageQueue.take().close()
            }

            cont.resumeWith(Result.success(image))
            return
        }
    }
}
