/*
 * Response to a mobile phone code check, carrying only the shared ResultCode status.
 */
package com.miroren.twandroid.twapi.models.auth

import com.google.gson.annotations.SerializedName
import com.miroren.twandroid.twapi.models.ResultCode

data class VerifyMobilePhoneCodeResponse(
    @SerializedName(value = "ResultCode") val resultCode: ResultCode
)
