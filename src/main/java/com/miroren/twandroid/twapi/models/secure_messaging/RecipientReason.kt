package com.miroren.twandroid.twapi.models.secure_messaging

import com.google.gson.annotations.SerializedName

/*
    Enum: RecipientReason
    -- How a user received/was addressed within an Alert (Secure Messaging feature)
    Appears in API
 */

enum class RecipientReason {
    /**
     * Gson writes and reads these as the quoted strings "0" to "5", so renumbering breaks the API
     * mapping.
     */
    @SerializedName("0")
    Unknown,

    @SerializedName("1")
    Sender,

    @SerializedName("2")
    AddedBySender,

    @SerializedName("3")
    InRadius,

    @SerializedName("4")
    HomeSiteInRadius,

    @SerializedName("5")
    CommandLeadership
}
