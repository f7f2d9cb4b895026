/*
 * Describes a photo attachment whose file lives in the app's files directory, named by its UUID
 * with no extension. The same file also serves as its preview.
 */
package com.miroren.twandroid.report.uploadable

import android.content.Context
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.io.File
import java.io.Serializable
import java.util.UUID

data class Photo(
    override val ID: UUID = UUID.randomUUID()
) : Serializable, Uploadable, VisualItem {

    override fun getPreviewPhotoFilePath(context: Context): String {
        return getFile(context).absolutePath
    }

    /**
     * Null until a value is assigned, and toString prints it beside the local ID.
     */
    override var serverID: UUID? = null
    override val formName: String
        get() = "MobileAttachment.jpg"

    override val contentType: MediaType?
        get() = "image/jpeg".toMediaTypeOrNull()

    override fun type(): Int = VisualItem.PHOTO

    /**
     * Two photos point to the same file only if they share an ID.
     */
    override fun getFile(context: Context): File {
        return context.filesDir.let { File(it, ID.toString()) }
    }

    override fun toString(): String {
        return "Photo($ID/$serverID)"
    }
}
