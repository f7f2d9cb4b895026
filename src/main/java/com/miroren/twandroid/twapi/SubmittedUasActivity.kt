/*
 * Holds one UAS activity code with optional duration and altitude.
 */
package com.miroren.twandroid.twapi

data class SubmittedUasActivity (
    val Activity: Int,
    val Duration: Int? = null,
    val Altitude: Int? = null
)
