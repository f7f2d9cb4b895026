/*
 * Lists the sites read from a reply. With no @SerializedName, Gson matches the JSON key "Sites" to
 * the property name exactly.
 */
package com.miroren.twandroid.twapi

data class GetSchoolsResponse (
    val Sites:List<Site>
)
