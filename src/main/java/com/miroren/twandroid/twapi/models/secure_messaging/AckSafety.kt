package com.miroren.twandroid.twapi.models.secure_messaging

import com.google.gson.annotations.SerializedName

/** Safety of a recipient response to an alarm
 */
enum class AckSafety
{
    // Unknown takes zero, so the first value is the neutral case.
    @SerializedName("0") Unknown,
    @SerializedName("1") Safe,
    @SerializedName("2") Unsafe
}
