/*
 * Gson maps these result codes to and from the names "0", "1" and "2".
 */
package com.miroren.twandroid.twapi.models

import com.google.gson.annotations.SerializedName

enum class ResultCode {
    @SerializedName("0")
    Success,
    @SerializedName("1")
    Invalid,
    @SerializedName("2")
    Expired
}
