/*
 * Defines the optional color question, mapping each color label to the integer code sent under the
 * UASColor key.
 */
package com.miroren.twandroid.report.uas

class ColorQuestion : Question(
    apiKey = "UASColor",
    required = false,
    mapOf(
        "White" to 12,
        "Black" to 9,
        "Gray" to 10,
        "Silver" to 11,
        "Other" to 14,
        "Unknown" to 0,
        "Red" to 1,
        "Orange" to 2,
        "Yellow" to 4,
        "Green" to 5,
        "Blue" to 6,
        "Purple" to 7,
        "Brown" to 13,
        "Gold" to 3
    )
)
