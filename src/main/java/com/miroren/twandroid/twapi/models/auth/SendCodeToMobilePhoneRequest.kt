/*
 * Pairs a phone number with an integer country code.
 */
package com.miroren.twandroid.twapi.models.auth

data class SendCodeToMobilePhoneRequest(
    val phoneNumber: String,
    val countryCode: Int
)
