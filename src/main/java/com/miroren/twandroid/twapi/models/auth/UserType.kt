/*
 * Gson enum mapping the JSON codes "0" through "4" to user types, so renaming a constant keeps its
 * wire code.
 */
package com.miroren.twandroid.twapi.models.auth

import com.google.gson.annotations.SerializedName

enum class UserType {
    @SerializedName(value = "0") NoUserType,
    @SerializedName(value = "1") Standard,
    @SerializedName(value = "2") Express,
    @SerializedName(value = "3") ApproverOnly,
    @SerializedName(value = "4") Community
}
