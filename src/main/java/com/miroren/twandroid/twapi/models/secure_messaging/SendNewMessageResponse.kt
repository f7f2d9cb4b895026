/*
 * Gson maps the reply's ConversationID key onto conversationId as a UUID.
 */
package com.miroren.twandroid.twapi.models.secure_messaging

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class SendNewMessageResponse(
    @SerializedName("ConversationID")
    val conversationId: UUID
)
