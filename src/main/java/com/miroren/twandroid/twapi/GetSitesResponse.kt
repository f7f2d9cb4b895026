/*
 * Wraps the list of SiteWrapper entries that Gson reads from the "Sites" key of a reply.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName

data class GetSitesResponse(@SerializedName("Sites")val sites:List<SiteWrapper>)
