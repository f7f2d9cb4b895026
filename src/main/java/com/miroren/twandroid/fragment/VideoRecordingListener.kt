/*
 * Contract through which video recording passes its video, plus a captured photo with its location
 * and angle, to a report; it returns the photos that were displaced.
 */
package com.miroren.twandroid.fragment

import com.google.android.gms.maps.model.LatLng
import com.miroren.twandroid.report.uploadable.Photo
import com.miroren.twandroid.report.uploadable.Video

interface VideoRecordingListener {
    var video: Video?

    fun recordAngleAndPhoto(
        locationOfRecording: LatLng?,
        angleRads: Double,
        photo: Photo
    ): List<Photo>
}
