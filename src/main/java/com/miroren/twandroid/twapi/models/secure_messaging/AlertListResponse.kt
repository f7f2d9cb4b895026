package com.miroren.twandroid.twapi.models.secure_messaging

import com.google.gson.annotations.SerializedName

/** Response carrying a list of alert summaries.
 */
data class AlertListResponse(
    @SerializedName("SearchFlags") val searchFlags: String? = null,
    @SerializedName("StartIndex") val startIndex: Int = 0,
    @SerializedName("Summaries") val summaries: List<AlertSummary> = emptyList()
)
