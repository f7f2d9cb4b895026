/*
 * Gson maps Email and Mobile to the JSON strings 0 and 1.
 */
package com.miroren.twandroid.twapi.models.auth

import com.google.gson.annotations.SerializedName

enum class NotificationMethod {
    @SerializedName(value = "0")
    Email,
    @SerializedName(value = "1")
    Mobile
}
