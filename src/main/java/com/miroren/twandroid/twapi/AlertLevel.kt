/*
 * Alert severity, which Gson maps from the strings "0" (Normal) through "2" (Urgent).
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName

enum class AlertLevel {
    @SerializedName("0") Normal,
    @SerializedName("1") High,
    @SerializedName("2") Urgent
}
