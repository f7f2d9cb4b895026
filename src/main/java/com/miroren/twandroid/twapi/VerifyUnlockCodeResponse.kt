/*
 * Wraps the single result code returned when an unlock code is verified.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName
import com.miroren.twandroid.twapi.models.ResultCode

data class VerifyUnlockCodeResponse(
    @SerializedName("ResultCode")
    val resultCode: ResultCode
)
