/*
 * Request body carrying the device verification code, sent as "VerificationCode".
 */
package com.miroren.twandroid.twapi.models.auth

import com.google.gson.annotations.SerializedName

data class VerifyDeviceIdRequest(
    @SerializedName(value = "VerificationCode") val verificationCode: String
)
