/*
 * Holds a new password entered twice, serialized by Gson as two separate JSON fields.
 */
package com.miroren.twandroid.twapi.models.auth

import com.google.gson.annotations.SerializedName

data class ChangePasswordAfterResetCodeRequest(
    @SerializedName(value = "NewPassword1")
    val newPassword1: String,
    @SerializedName(value = "NewPassword2")
    val newPassword2: String
)
