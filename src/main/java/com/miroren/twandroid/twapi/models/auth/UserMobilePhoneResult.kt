/*
 * Wraps the user's phone details, read from the JSON key MobilePhone.
 */
package com.miroren.twandroid.twapi.models.auth

import com.google.gson.annotations.SerializedName

data class UserMobilePhoneResult(
    @SerializedName(value = "MobilePhone")
    val mobilePhone: MobilePhone
)
