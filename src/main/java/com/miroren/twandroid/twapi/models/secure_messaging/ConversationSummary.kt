/*
 * Holds one conversation's summary as Gson maps it from JSON keys, and fills in
 * SecureMessageSummary through the overridden fields. toString gives the subject followed by a
 * short-form date.
 */
package com.miroren.twandroid.twapi.models.secure_messaging

import com.google.gson.annotations.SerializedName
import com.miroren.twandroid.twapi.AlertLevel
import com.miroren.twandroid.twapi.AttachmentType
import com.miroren.twandroid.twapi.ConversationAccessLevel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

/**
 * Only the reply counts, read from TotalCount and ReadCount, have defaults (0) when the class is
 * built in Kotlin; every other field must be supplied.
 */
data class ConversationSummary(
    @SerializedName("ID")
    override val id: UUID,

    @SerializedName("Access")
    val accessLevel: ConversationAccessLevel,

    @SerializedName("AttachmentID")
    val attachmentId: UUID,

    @SerializedName("AttachmentType")
    val attachmentType: AttachmentType,

    @SerializedName("BodyExcerpt")
    override val bodyExcerpt: String,

    @SerializedName("Date")
    override val date: Date,

    @SerializedName("FromFirstName")
    override val fromFirstName: String,

    @SerializedName("FromLastName")
    override val fromLastName: String,

    @SerializedName("FromTitle")
    override val fromTitle: String,

    @SerializedName("AlertLevel")
    val alertLevel: AlertLevel,

    @SerializedName("SharedReportID")
    val sharedReportId: UUID,

    @SerializedName("SharedReportNumber")
    val sharedReportNumber: String,

    @SerializedName("Subject")
    override val subject: String,

    @SerializedName("IsAlert")
    val isAlert: Boolean,

    @SerializedName("TotalCount")
    override val totalReplyCount: Int = 0,

    @SerializedName("ReadCount")
    override val readReplyCount: Int = 0,

    ) : SecureMessageSummary {
    override fun toString(): String {
        // SHORT style in the device's default locale, so how the date looks changes with locale
        // settings.
        val f = SimpleDateFormat.getDateInstance(DateFormat.SHORT)
        // The result looks like "subject - date"; if the subject is empty, it starts with " - ".
        return "$subject - ${f.format(date)}"
    }
}
