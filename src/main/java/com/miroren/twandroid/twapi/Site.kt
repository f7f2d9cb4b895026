package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.UUID

/**
 * Represents a site.
 */
data class Site(
        @SerializedName("ID") val id : UUID,
        @SerializedName("Name") val name : String,
        @SerializedName("Latitude") val latitude : Double,
        @SerializedName("Longitude") val longitude : Double
) : Serializable {
}
