package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represents an object for a site and accountability for that site.
 */
data class SiteWrapper(
        @SerializedName("Site") var site: Site,
        @SerializedName("CanCreatePII") val canCreatePii: Boolean = false,
        @SerializedName("CanEditPII") val canEditPii: Boolean = false,
        @SerializedName("Distance") var distanceInMeters : Double? = null
) : Serializable
