/*
 * Holds one recipient's entry in an alert acknowledgement list, read by Gson from the JSON keys
 * named in SerializedName. It pairs the recipient's user ID, names and title with whether and when
 * they acknowledged, their safety status, distances, home site and the reason they were sent the
 * alert.
 */
package com.miroren.twandroid.twapi.models.secure_messaging

import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID

/**
 * The null defaults apply only when Kotlin code calls this constructor; Gson sets the fields from
 * the JSON.
 */
data class SingleListAlertAcknowledgement(
    @SerializedName("AckID")
    val ackId: UUID,

    @SerializedName("Acknowledged")
    val acknowledged: Boolean,

    @SerializedName("AcknowledgedDate")
    val ackDate: Date? = null,

    @SerializedName("CommandNetworkName")
    val commandNetworkName: String,

    @SerializedName("Distance")
    val distance: Double?,

    @SerializedName("HasMobileApp")
    val hasMobileApp: Boolean,

    @SerializedName("HomeSiteDistance")
    val homeSiteDistance: Double?,

    @SerializedName("HomeSiteName")
    val homeSiteName: String?,

    @SerializedName("Safety")
    val ackSafetyStatus: AckSafety?,

    @SerializedName("ProvisioningSpecName")
    val provisioningSpecName: String?,

    @SerializedName("RecipientReason")
    val recipientReason: RecipientReason,

    @SerializedName("UserFirstName")
    val firstName: String? = null,

    @SerializedName("UserID")
    val userID: UUID,

    @SerializedName("UserLastName")
    val lastName: String? = null,

    @SerializedName("UserTitle")
    val title: String? = null
)
