/*
 * Common upload contract for a report's attachments: a local file, a server id, a form name and a
 * media type, implemented by Photo and Video.
 */
package com.miroren.twandroid.report.uploadable

import android.content.Context
import okhttp3.MediaType
import java.io.File
import java.io.Serializable
import java.util.UUID

sealed interface Uploadable : Serializable {
    fun getFile(context: Context): File
    var serverID: UUID?
    val formName: String
    val contentType: MediaType?
}
