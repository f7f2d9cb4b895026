/*
 * Gson maps the JSON key "Conversation" onto a single Conversation object in this wrapper.
 */
package com.miroren.twandroid.twapi.models.secure_messaging

import com.google.gson.annotations.SerializedName

data class ConversationResponse(
    @SerializedName("Conversation")
    val conversation: Conversation
)
