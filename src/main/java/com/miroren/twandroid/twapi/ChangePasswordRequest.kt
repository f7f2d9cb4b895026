/*
 * Gson body for a password change, carrying the old password and the new one twice.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("OldPassword") val oldPassword: String,
    @SerializedName("NewPassword1") val newPassword1: String,
    @SerializedName("NewPassword2") val newPassword2: String
)
