/*
 * Alert as received from the server and parsed by Gson. It carries a severity level, an address,
 * coordinates, a primary message and the linked sites. It also holds flags for whether the user
 * can reply, has acknowledged or originated the alert. A nullable isSafe flag completes it.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class AlertFromServer(
    @SerializedName("ID") val id: UUID,
    @SerializedName("AlertLevel") val alertLevel: AlertLevel?,
    @SerializedName("AlertAddress") val alertAddress: String?,

    @SerializedName("CanReplyToAlert") val canReplyToAlert: Boolean = false,

    @SerializedName("HasAcknowledged") val hasAcknowledged: Boolean = false,
    @SerializedName("IsOriginator") val isOriginator: Boolean = false,

    @SerializedName("Latitude") val latitude: Double,
    @SerializedName("Longitude") val longitude: Double,

    @SerializedName("PrimaryMessage") val primaryMessage: Message,
    @SerializedName("AlertSites") val alertSites: List<AlertSite> = emptyList(),

    @SerializedName("IsSafe") val isSafe: Boolean?
)
