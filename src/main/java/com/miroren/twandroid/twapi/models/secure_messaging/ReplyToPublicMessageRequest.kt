/*
 * Request body replying to a public conversation by its ID, with attachments sent as UUIDs that
 * default to an empty list.
 */
package com.miroren.twandroid.twapi.models.secure_messaging

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class ReplyToPublicMessageRequest(
    @SerializedName("Attachments")
    val attachments: List<UUID> = listOf(),

    @SerializedName("Body")
    val body: String,

    @SerializedName("ToConversationID")
    val toConversationId: UUID
) {
}
