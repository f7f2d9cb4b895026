/*
 * Site linked to an alert, with its ID, its name and an optional "Distance" value that defaults to
 * null.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class AlertSite(
    @SerializedName("SiteID") var siteID: UUID,
    @SerializedName("SiteName") var siteName: String,
    @SerializedName("Distance") var distanceInMeters: Double? = null
)
