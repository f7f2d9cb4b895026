/*
 * Turns a display and a camera's characteristics into one preview Size. getDisplaySmartSize reads
 * the full display, and that size becomes the cap unless the screen reaches 1080p on a side. The
 * camera's sizes for the target class are then scanned from largest to smallest against that cap.
 */
package com.miroren.twandroid.camera.utils

import android.graphics.Point
import android.hardware.camera2.CameraCharacteristics
import android.util.Size
import android.view.Display

/**
 * Full HD, the largest preview size used even on screens bigger than that.
 */
private val SIZE_1080P = SmartSize(1920, 1080)

/**
 * The whole screen, including any system bars.
 */
private fun getDisplaySmartSize(display: Display): SmartSize {
    val outPoint = Point()
    display.getRealSize(outPoint)
    return SmartSize(outPoint.x, outPoint.y)
}

/**
 * Returns the largest size, by area, that the camera offers for targetClass and that fits both the
 * screen and 1080p in either orientation; e.g. a 2400x1080 screen caps it at 1920x1080.
 */
fun <T> getPreviewOutputSize(
    display: Display,
    characteristics: CameraCharacteristics,
    targetClass: Class<T>
): Size {
    val screenSize = getDisplaySmartSize(display)
    // Reaching 1080p on either side switches the cap to 1080p; a 1280x720 screen stays capped at
    // 1280x720.
    val hdScreen = screenSize.long >= SIZE_1080P.long || screenSize.short >= SIZE_1080P.short
    val maxSize = if (hdScreen) SIZE_1080P else screenSize

    // Throws if the camera reports no stream configuration map.
    val config = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
    val validSizes = config.getOutputSizes(targetClass)
        .sortedByDescending { it.height * it.width }
        .map { SmartSize(it.width, it.height) }

    // Throws NoSuchElementException if none of the offered sizes fits within the cap.
    return validSizes.first { it.long <= maxSize.long && it.short <= maxSize.short }.size
}
