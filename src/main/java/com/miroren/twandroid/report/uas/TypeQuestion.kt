/*
 * Defines the required UAS type question as label-to-code options under UASType.
 */
package com.miroren.twandroid.report.uas

class TypeQuestion : Question(
    apiKey = "UASType",
    required = true,
    mapOf(
        "Unknown" to 0,
        "Fixed Wing" to 1,
        "Single Rotor" to 2,
        "Multi-Rotor" to 3,
        "Other" to 4
    )
)
