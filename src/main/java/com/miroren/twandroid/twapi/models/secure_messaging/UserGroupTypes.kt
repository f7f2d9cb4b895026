/*
 * Gson maps the serialized names "1" and "2" to these constants.
 */
package com.miroren.twandroid.twapi.models.secure_messaging

import com.google.gson.annotations.SerializedName

enum class UserGroupTypes {
    @SerializedName("1")
    Messaging,
    @SerializedName("2")
    ReportSharing,
}
