/*
 * Request body asking for Count acknowledgements starting at StartIndex, with SearchFlags sent as
 * a string.
 */
package com.miroren.twandroid.twapi.models.secure_messaging

import com.google.gson.annotations.SerializedName

data class FetchAcksRequest(
    @SerializedName("StartIndex")
    val startIndex: Int,

    @SerializedName("Count")
    val count: Int,

    @SerializedName("SearchFlags")
    val searchFlags: String
)
