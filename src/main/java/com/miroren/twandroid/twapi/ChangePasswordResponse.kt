/*
 * Gson-mapped reply that holds only the password-change result code.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName

data class ChangePasswordResponse(
    @SerializedName("Code") val code: ChangePasswordResultCode
)
