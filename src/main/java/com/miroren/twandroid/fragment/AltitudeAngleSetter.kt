/*
 * Callback that writes each received angle into the fragment's angleOfTilt value.
 */
package com.miroren.twandroid.fragment

internal class AltitudeAngleSetter(private val fragment: RecordVideoFragment): (Double) -> Unit {

    override fun invoke(angle: Double) {
        fragment.angleOfTilt.value = angle
    }
}
