package com.miroren.twandroid.twapi

/**
 * Contains information about a user after a successful login.
 */
data class LoginResult(
        val authToken: AuthToken,
        val firstName: String,
        val lastName: String,
        val unitSystem: UnitSystem? = null
)
