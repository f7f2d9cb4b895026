/*
 * Holds a phone number and country code read from JSON, and builds a display form using a
 * formatter chosen by country code.
 */
package com.miroren.twandroid.twapi.models.auth

import com.google.gson.annotations.SerializedName

data class MobilePhone(
    @SerializedName(value = "PhoneNumber")
    val phoneNumber: String?,
    @SerializedName(value = "CountryCode")
    val countryCode: Int?
) {
    /**
     * A null or unmapped country code falls back to the raw number.
     */
    val prettyPhoneNumber: String?
        get() = countryCodeToFormatterMap.get(countryCode)?.formatNumber(phoneNumber) ?: phoneNumber

    companion object {
        private val countryCodeToFormatterMap = mapOf(
            0 to USPhoneNumberFormatter(),
            1 to USPhoneNumberFormatter()
        )
    }
}
