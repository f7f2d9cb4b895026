/*
 * Snapshots a report's attachments once, at construction: photos by index from 0 to photoCount
 * minus 1, then the video last if one is present and not omitted. Later changes to the report are
 * not reflected.
 */
package com.miroren.twandroid.report.uploadable

import com.miroren.twandroid.report.ActivityReport

class UploadableIterable(val report: ActivityReport, omitVideos: Boolean) : Iterable<Uploadable> {

    private val uploadables: List<Uploadable>

    init {
        val uploads = mutableListOf<Uploadable>()
        for (i in 0 until report.photoCount) {
            uploads.add(report.getPhoto(i))
        }
        if (!omitVideos) {
            report.video?.let { uploads.add(it) }
        }
        this.uploadables = uploads.toList()
    }

    override fun iterator(): Iterator<Uploadable> {
        return uploadables.iterator()
    }
}
