/*
 * Carries one page of conversation replies, along with the "StartIndex" and "SearchFlags" values
 * sent beside it, as read by Gson.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName

data class GetConversationRepliesResponse(
    @SerializedName("Replies")
    val replies: List<Message>? = null,

    @SerializedName("StartIndex")
    val startIndex: Int = 0,

    @SerializedName("SearchFlags")
    val searchFlags: String? = null
)
