/*
 * Requests a reset code for a username and email address; the delivery method defaults to Email
 * when the caller omits it.
 */
package com.miroren.twandroid.twapi.models.auth

import com.google.gson.annotations.SerializedName

data class PasswordResetCodeRequest(
    @SerializedName(value = "UserName")
    val username: String,
    @SerializedName(value = "EmailAddress")
    val emailAddress: String,
    @SerializedName(value = "NotificationMethod")
    val notificationMethod: NotificationMethod = NotificationMethod.Email
)
