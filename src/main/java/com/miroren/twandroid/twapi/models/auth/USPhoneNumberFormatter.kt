/*
 * Formats ten-character numbers in US display style and returns any other input only trimmed.
 */
package com.miroren.twandroid.twapi.models.auth

class USPhoneNumberFormatter : PhoneFormatter {

    override fun formatNumber(number: String?): String? {
        val trimmedNumber = number?.trim()
        // For example, 5551234567 becomes (555) 123-4567; null input matches no length and returns
        // null.
        return when (trimmedNumber?.length) {
            10 -> {
                "(${trimmedNumber.substring(0, 3)}) ${trimmedNumber.substring(3, 6)}-${trimmedNumber.substring(6)}"
            }
            else ->
                // can't be formatted
                trimmedNumber
        }
    }
}
