package com.miroren.twandroid.twapi.models.secure_messaging

import com.google.gson.annotations.SerializedName
import com.miroren.twandroid.report.uploadable.Photo
import com.miroren.twandroid.twapi.AlertLevel
import com.miroren.twandroid.twapi.ConversationAccessLevel
import java.util.UUID

/**
 * Secure messages request
 */
data class SendNewMessageRequest(
    @SerializedName("Access")
    val access: ConversationAccessLevel,
    @SerializedName("AlertLevel")
    val alertLevel: AlertLevel,
    @SerializedName("Abstract")
    val messageAbstract: String,
    @SerializedName("Attachments")
    val attachments: List<UUID>,
    @SerializedName("Body")
    val body: String,
    @SerializedName("Redistributable")
    val redistributable: Boolean,
    @SerializedName("SendEmailNotifications")
    val sendEmailNotifications: Boolean,
    @SerializedName("Subject")
    val subject: String,
    @SerializedName("To")
    val to: List<NewRecipient>,
    val uploadables: List<Photo>
)
