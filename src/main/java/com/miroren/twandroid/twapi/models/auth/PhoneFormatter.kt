/*
 * Formats a possibly null phone number string, returning a possibly null result.
 */
package com.miroren.twandroid.twapi.models.auth

interface PhoneFormatter {
    fun formatNumber(number: String?): String?
}
