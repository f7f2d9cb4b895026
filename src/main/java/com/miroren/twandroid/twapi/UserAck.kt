/*
 * Describes one person's acknowledgement state: name, title, a nullable acknowledgement date,
 * whether they can acknowledge, whether they have the mobile app, and optional distance and safety
 * flags.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName
import java.util.Date

data class UserAck(
    @SerializedName("FirstName")
    val firstName: String,

    @SerializedName("LastName")
    val lastName: String,

    @SerializedName("Title")
    val title: String,

    @SerializedName("AckDate")
    val ackDate: Date?,

    @SerializedName("CanAck")
    val canAck: Boolean,

    @SerializedName("HasMobileApp")
    val hasMobileApp: Boolean,

    @SerializedName("Distance")
    val distanceInMeters: Double? = null,

    @SerializedName("IsSafe")
    val isSafe: Boolean? = false
)
