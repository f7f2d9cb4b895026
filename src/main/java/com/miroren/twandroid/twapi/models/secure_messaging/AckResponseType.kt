package com.miroren.twandroid.twapi.models.secure_messaging

import com.google.gson.annotations.SerializedName

/** Types of response to an alarm by a recipient
 */
enum class AckResponseType
{
    // The wire values are the numbers shown; All at zero is listed first, unlike the
    // acknowledgement states that follow.
    @SerializedName("0") All,
    @SerializedName("1") AcknowledgedSafe,
    @SerializedName("2") AcknowledgedNotSafe,
    @SerializedName("3") AcknowledgedUnknown,
    @SerializedName("4") Unacknowledged
}
