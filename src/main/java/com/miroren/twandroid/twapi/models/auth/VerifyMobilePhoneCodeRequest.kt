/*
 * Phone verification request; with no @SerializedName, Gson writes the Kotlin field name unless a
 * naming policy is configured.
 */
package com.miroren.twandroid.twapi.models.auth

data class VerifyMobilePhoneCodeRequest(
    val verificationCode: String
)
