/*
 * Status codes for device verification, read by Gson from the JSON strings "0", "1" and "2".
 */
package com.miroren.twandroid.twapi.models.auth

import com.google.gson.annotations.SerializedName

enum class VerifyDeviceIdResultCode {
    @SerializedName(value = "0") Success,
    @SerializedName(value = "1") Invalid,
    @SerializedName(value = "2") Expired
}
