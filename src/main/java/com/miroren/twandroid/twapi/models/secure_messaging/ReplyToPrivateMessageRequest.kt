/*
 * Request body replying to a private message. Its attachments are AttachmentInfo objects rather
 * than UUIDs, and the caller must pass them because there is no default.
 */
package com.miroren.twandroid.twapi.models.secure_messaging

import com.google.gson.annotations.SerializedName
import com.miroren.twandroid.twapi.AttachmentInfo
import java.util.UUID

data class ReplyToPrivateMessageRequest(
    @SerializedName("Attachments")
    val attachments: List<AttachmentInfo>,

    @SerializedName("Body")
    val body: String,

    @SerializedName("ToMessageID")
    val toMessageId: UUID
) {
}
