/*
 * Gson body pairing a numeric Type code with a mutable phone number.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName

data class PostedPhoneNumber(
    @SerializedName("Type") val type: Int,
    @SerializedName("PhoneNumber") var phoneNumber: String
)
