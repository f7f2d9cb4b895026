/*
 * Moves each newly available image from the reader into the shared queue, where
 * CaptureCompletionWaiter takes it.
 */
package com.miroren.twandroid.fragment

import android.media.Image
import android.media.ImageReader

import java.util.concurrent.ArrayBlockingQueue

internal class ImageQueueListener(private val imageQueue: ArrayBlockingQueue<Image>): ImageReader.OnImageAvailableListener {

    override fun onImageAvailable(reader: ImageReader) {
        val image = reader.acquireNextImage()
        imageQueue.add(image)
    }
}
