/*
 * Result of verifying a device code: a status plus a device ID that may be null.
 */
package com.miroren.twandroid.twapi.models.auth

import com.google.gson.annotations.SerializedName

data class VerifyDeviceIdResponse(
    @SerializedName(value = "ResultCode") val resultCode: VerifyDeviceIdResultCode,
    @SerializedName(value = "DeviceID") val deviceId: String? = null
)
