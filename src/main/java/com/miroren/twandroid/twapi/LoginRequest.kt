package com.miroren.twandroid.twapi

/**
 * Request object for the login method.
 */
data class LoginRequest(
        val username: String,
        val password: String,
        val applicationkey: String,
        val deviceID: String?
)
