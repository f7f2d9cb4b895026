/*
 * Models one alert summary read from JSON and exposes it through SecureMessageSummary, whose
 * properties all but three of these implement; attachment id, attachment type and alert level are
 * extra to that interface. Gson fills each property from the key in its annotation, so the JSON
 * key TotalCount feeds totalReplyCount and ReadCount feeds readReplyCount.
 */
package com.miroren.twandroid.twapi.models.secure_messaging

import com.google.gson.annotations.SerializedName
import com.miroren.twandroid.twapi.AlertLevel
import com.miroren.twandroid.twapi.AttachmentType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

/** Summary information for an alert, deserialized from json
 */
data class AlertSummary
(
        override @SerializedName("ID") val id: UUID,
        @SerializedName("AttachmentID") val attachmentId: UUID,
        @SerializedName("AttachmentType") val attachmentType: AttachmentType,
        override @SerializedName("BodyExcerpt") val bodyExcerpt: String,
        override @SerializedName("Date") val date: Date,
        override @SerializedName("FromFirstName") val fromFirstName: String,
        override @SerializedName("FromLastName") val fromLastName: String,
        override @SerializedName("FromTitle") val fromTitle: String,
        @SerializedName("AlertLevel") val alertLevel: AlertLevel,
        override @SerializedName("Subject") val subject: String,
        override @SerializedName("TotalCount") val totalReplyCount: Int = 0,
        override @SerializedName("ReadCount") val readReplyCount: Int = 0
): SecureMessageSummary
{
    // Builds a display label from the subject, a space, a hyphen and a space, then the date, so a
    // subject Drill shows as "Drill - " followed by the short date.
    override fun toString(): String
    {
        // getDateInstance is the static DateFormat factory reached through SimpleDateFormat; it
        // takes the default locale and time zone at each call, so the text follows device
        // settings.
        return subject + " - " + SimpleDateFormat.getDateInstance(SimpleDateFormat.SHORT).format(date)
    }
}
