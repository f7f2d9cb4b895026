/*
 * Wraps the single user type value returned in a JSON response.
 */
package com.miroren.twandroid.twapi.models.auth

import com.google.gson.annotations.SerializedName

data class GetUserTypeResponse(
    @SerializedName(value = "UserType")
    val userType: UserType
)
