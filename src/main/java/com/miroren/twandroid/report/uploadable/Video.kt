/*
 * Describes a video attachment stored as its UUID plus .mp4 in the app's files directory, with an
 * optional photo used as its preview.
 */
package com.miroren.twandroid.report.uploadable

import android.content.Context
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.io.File
import java.io.Serializable
import java.util.UUID

data class Video(
    override val ID: UUID = UUID.randomUUID()
) : Serializable, Uploadable, VisualItem {

    override fun getPreviewPhotoFilePath(context: Context): String {
        // With no preview photo set, the path is an empty string.
        return previewPhoto?.let { it.getFile(context).absolutePath } ?: ""
    }

    override var serverID: UUID? = null

    override val formName: String
        get() = "MobileVideoAttachment.mp4"
    override val contentType: MediaType?
        get() = "video/mp4".toMediaTypeOrNull()

    /**
     * Stays 0.0 until a caller sets it.
     */
    var durationDecimalSeconds: Double = 0.0
    var previewPhoto: Photo? = null

    override fun type(): Int = VisualItem.VIDEO

    override fun getFile(context: Context): File {
        return context.filesDir.let { File(it, "$ID.mp4") }
    }

    override fun toString(): String {
        return "Video($ID/$serverID)"
    }
}
