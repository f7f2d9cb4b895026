/*
 * Holds one list result: the Summaries list plus SearchFlags and StartIndex, each defaulting to
 * null, zero or an empty list.
 */
package com.miroren.twandroid.twapi.models.secure_messaging

import com.google.gson.annotations.SerializedName

data class ConversationListResponse(
    @SerializedName("SearchFlags")
    val searchFlags: String? = null,
    @SerializedName("StartIndex")
    val startIndex: Int = 0,
    @SerializedName("Summaries")
    val summaries: List<ConversationSummary> = emptyList()
)
