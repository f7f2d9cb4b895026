/*
 * Static helpers that Java can call through @JvmStatic; the three date formatters pass null
 * through as null.
 */
package com.miroren.twandroid

import java.text.DateFormat
import java.util.Date

/**
 * App string helpers: labels from property names and dates for display in the device's locale and
 * time zone. Plain string checks and joins use org.apache.commons.lang3.StringUtils instead.
 */
object StringUtils {
    /**
     * Splits at each change to upper case and capitalizes every word, so "facialHairColor" becomes
     * "Facial Hair Color".
     */
    @JvmStatic
    fun camelCaseToTitleCase(camelCase: String): String =
        org.apache.commons.lang3.StringUtils.splitByCharacterTypeCamelCase(camelCase)
            .joinToString(" ") { word -> word.replaceFirstChar { it.uppercaseChar() } }

    /**
     * The default date style equals MEDIUM; a new formatter is made on each call, so no formatter
     * is shared between threads.
     */
    @JvmStatic
    fun formatDate(date: Date?): String? = date?.let { DateFormat.getDateInstance().format(it) }

    /**
     * The short style gives hours and minutes only, with no seconds.
     */
    @JvmStatic
    fun formatTime(date: Date?): String? = date?.let { DateFormat.getTimeInstance(DateFormat.SHORT).format(it) }

    /**
     * Joins formatDate's date with a short time, in the order the locale uses.
     */
    @JvmStatic
    fun formatDateTime(date: Date?): String? =
        date?.let { DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.SHORT).format(it) }
}
