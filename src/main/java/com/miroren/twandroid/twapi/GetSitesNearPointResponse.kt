/*
 * Wraps the sites that Gson reads from the "Sites" key. The list is null when that key is absent.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName

data class GetSitesNearPointResponse(
    @SerializedName("Sites")
    val sites: List<SiteWrapper>? = null
)
