package com.miroren.twandroid.twapi.models.secure_messaging

import com.google.gson.annotations.SerializedName

/**
 * Response from the server containing a list of replies.
 *
 * startIndex: The startIndex given to get this chunk of replies.
 * replies: The list of replies.
 */
data class ConversationRepliesResponse(
    @SerializedName("StartIndex")
    val startIndex: Int,
    @SerializedName("Replies")
    val replies: List<ConversationMessage>
)
