/*
 * Acknowledgement kinds, which Gson reads and writes as quoted numbers; for example, CloseSite
 * becomes "1".
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName

enum class AckType {
    @SerializedName("0") User,
    @SerializedName("1") CloseSite,
    @SerializedName("2") CommandNetwork,
    @SerializedName("3") Status
}
