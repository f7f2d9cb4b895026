/*
 * Wraps an Android Size and records its longer and shorter side, whatever the orientation.
 */
package com.miroren.twandroid.camera.utils

import android.util.Size

import kotlin.math.max
import kotlin.math.min

class SmartSize(width: Int, height: Int) {
    var size: Size = Size(width, height)

    var long = max(size.width, size.height)

    var short = min(size.width, size.height)

    override fun toString() = "SmartSize(${long}x${short})"
}
