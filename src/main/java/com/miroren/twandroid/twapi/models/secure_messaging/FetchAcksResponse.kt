/*
 * Gson-mapped reply holding the acknowledgement list and whether the server reported it was busy
 * reindexing.
 */
package com.miroren.twandroid.twapi.models.secure_messaging

import com.google.gson.annotations.SerializedName

data class FetchAcksResponse(
    @SerializedName("Acks")
    val acks: List<SingleListAlertAcknowledgement>,

    @SerializedName("BusyReindexing")
    val isBusyReindexing: Boolean
)
