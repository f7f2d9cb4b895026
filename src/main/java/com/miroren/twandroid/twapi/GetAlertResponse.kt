/*
 * Wraps the single alert that Gson reads from the "Alert" key of a reply.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName

data class GetAlertResponse(
    @SerializedName("Alert")
    val alert: AlertFromServer? = null
)
