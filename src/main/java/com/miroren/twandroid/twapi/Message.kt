package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID

/**
 * Represents a top-level message and its children.
 */
data class Message(
        @SerializedName("ID") val id: UUID? = null,
        @SerializedName("Attachments") val attachments: List<AttachmentInfo>? = null,
        @SerializedName("Body") val body: String? = null,
        @SerializedName("Children") val children: List<Message>? = null,
        @SerializedName("Date") val date: Date,
        @SerializedName("Deleted") val deleted: Boolean = false,
        @SerializedName("FromName") val fromName: String? = null,
        @SerializedName("FromTitle") val fromTitle: String? = null,
        @SerializedName("HasBeenRead") val hasBeenRead: Boolean = false,
        @SerializedName("Redistributable") val redistributable: Boolean = false,
        @SerializedName("SharedReportID") val sharedReportID: UUID? = null,
        @SerializedName("ShareNarrative") val shareNarrative: Boolean = false,
        @SerializedName("SharePii") val sharePii: Boolean = false,
        @SerializedName("Subject") val subject: String? = null,
        @SerializedName("To") val to: List<Recipient>? = null
)
