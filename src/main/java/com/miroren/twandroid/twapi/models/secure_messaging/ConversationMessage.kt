/*
 * Holds one conversation message as a tree node. children holds further ConversationMessage values
 * of the same shape, so a thread may nest to any depth, and each node has its own sender,
 * recipients, attachments and date.
 */
package com.miroren.twandroid.twapi.models.secure_messaging

import com.google.gson.annotations.SerializedName
import com.miroren.twandroid.twapi.AttachmentInfo
import com.miroren.twandroid.twapi.Recipient
import java.util.Date
import java.util.UUID

/**
 * sharedReportId, shareNarrative, sharePii and isPending are nullable, so each may be null. The
 * isPending key is camelCase, unlike the PascalCase keys used everywhere else.
 */
data class ConversationMessage(
    @SerializedName("ID")
    val id: UUID,
    @SerializedName("Attachments")
    val attachments: List<AttachmentInfo>,
    @SerializedName("Body")
    val body: String,
    @SerializedName("Children")
    val children: List<ConversationMessage>,
    @SerializedName("Date")
    val date: Date,
    @SerializedName("Deleted")
    val deleted: Boolean,
    @SerializedName("FromName")
    val fromName: String,
    @SerializedName("FromTitle")
    val fromTitle: String,
    @SerializedName("Redistributable")
    val redistributable: Boolean,
    @SerializedName("SharedReportID")
    val sharedReportId: UUID?,
    @SerializedName("ShareNarrative")
    val shareNarrative: Boolean?,
    @SerializedName("SharePii")
    val sharePii: Boolean?,
    @SerializedName("Subject")
    val subject: String,
    @SerializedName("isPending")
    val isPending: Boolean?,
    @SerializedName("To")
    val to: List<Recipient>
)
