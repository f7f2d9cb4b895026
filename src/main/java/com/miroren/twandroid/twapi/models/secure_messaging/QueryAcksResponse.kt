/*
 * Result of an acknowledgement query, read from JSON by Gson, holding a reindexing flag, search
 * flags and acknowledgement counts split by response.
 */
package com.miroren.twandroid.twapi.models.secure_messaging

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these non-null properties by reflection, so a missing key leaves zero, false or null
 * instead of throwing.
 */
data class QueryAcksResponse(
    @SerializedName("BusyReindexing")
    val isBusyReindexing: Boolean,

    @SerializedName("SearchFlags")
    val searchFlags: String,

    @SerializedName("TotalCount")
    val totalCount: Int,

    @SerializedName("AllCount")
    val allCount: Int,

    @SerializedName("SafeCount")
    val safeCount: Int,

    @SerializedName("UnsafeCount")
    val unsafeCount: Int,

    @SerializedName("UnknownCount")
    val unknownCount: Int,

    @SerializedName("UnacknowledgedCount")
    val unacknowledgedCount: Int
) {
}
