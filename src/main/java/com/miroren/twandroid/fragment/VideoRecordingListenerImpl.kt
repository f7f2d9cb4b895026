/*
 * Adapts an ActivityReport to VideoRecordingListener, so the recorded video and photo land both on
 * the report and on its UAS entry at index 0.
 */
package com.miroren.twandroid.fragment

import com.google.android.gms.maps.model.LatLng
import com.miroren.twandroid.report.ActivityReport
import com.miroren.twandroid.report.UASPrint
import com.miroren.twandroid.report.uploadable.Photo
import com.miroren.twandroid.report.uploadable.Video

class VideoRecordingListenerImpl(val report: ActivityReport) : VideoRecordingListener {
    override var video: Video?
        get() = report.video
        set(myVideo) {
            report.video = myVideo
            // Setting null clears the report's video but doesn't call toggleVideo on the UAS.
            myVideo?.let { report.getUas(0)?.toggleVideo(it) }
        }

    // Replaces the first UAS's photos with the given one and returns the photos that were removed.
    override fun recordAngleAndPhoto(
        locationOfRecording: LatLng?,
        angleRads: Double,
        photo: Photo
    ): List<Photo> {
        // A null location leaves the report's existing latitude and longitude unchanged.
        locationOfRecording?.let {
            report.latitude = it.latitude
            report.longitude = it.longitude
        }
        report.setAngleOfRecordingRadians(angleRads)
        // With no UAS at index 0, nothing is removed, and the new photo is added only to the
        // report.
        val photosToRemove = (report.getUas(0)?.clearPhotos() ?: emptyList())
        for (p in photosToRemove) {
            // The cleared photos are also dropped from the report itself, so neither one keeps
            // stale entries.
            report.removePhoto(p)
        }
        report.addPhoto(photo)
        report.getUas(0)?.addPhoto(photo)
        return photosToRemove
    }
}
