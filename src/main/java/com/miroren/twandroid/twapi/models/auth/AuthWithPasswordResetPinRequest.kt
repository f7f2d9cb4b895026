/*
 * Holds the application key, username, email address and reset code, each sent under the
 * capitalized JSON name set by its annotation.
 */
package com.miroren.twandroid.twapi.models.auth

import com.google.gson.annotations.SerializedName

data class AuthWithPasswordResetPinRequest(
    @SerializedName(value = "ApplicationKey")
    val appKey: String,
    @SerializedName(value = "UserName")
    val editUsername: String,
    @SerializedName(value = "EmailAddress")
    val editEmail: String,
    @SerializedName(value = "ResetCode")
    val editCode: String

)
