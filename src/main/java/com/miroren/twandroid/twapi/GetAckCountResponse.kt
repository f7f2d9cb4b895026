/*
 * Holds acknowledgement counts that Gson reads from a JSON reply, with one Int for each key.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson uses. A
 * count missing from the JSON therefore stays 0.
 */
data class GetAckCountResponse(
    @SerializedName("UserCount")
    val userCount: Int = 0,

    @SerializedName("CloseSiteCount")
    val closeSiteCount: Int = 0,

    @SerializedName("CommandNetworkCount")
    val commandNetworkCount: Int = 0,

    @SerializedName("StatusCount")
    val statusCount: Int = 0,

    @SerializedName("NumUsersWhoHaveAcked")
    val numUsersWhoHaveAcked: Int = 0
)
