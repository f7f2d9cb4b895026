/*
 * Server description of one attachment, naming its type, display name and file name. Implementing
 * java.io.Serializable lets it be put into an Android Intent or Bundle as an extra.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.UUID

data class AttachmentInfo(
    @SerializedName("ID") val id: UUID,
    @SerializedName("AttachmentType") val attachmentType: AttachmentType,
    @SerializedName("DisplayName") val displayName: String,
    @SerializedName("FileName") val fileName: String,
    @SerializedName("IsAlertMap") val isAlertMap: Boolean
) : Serializable
