/*
 * Turns a login response JSON into a LoginResult and keeps the shared AuthTokenHolder in step with
 * the outcome. The JSON is first parsed into LoginRequestResult with a new Gson instance, and then
 * its result code decides the path. On Success the token is stored and the names are returned. The
 * two partial-authentication codes store the token but throw it inside the exception. Any other
 * code clears the holder and throws.
 */
package com.miroren.twandroid.twapi

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.miroren.twandroid.auth.AuthTokenHolder
import com.miroren.twandroid.requests.AuthenticationException
import java.lang.reflect.Type
import javax.inject.Inject

/**
 * Custom deserializer for the login request result.
 */
class LoginResultDeserializer @Inject constructor(private val authTokenHolder: AuthTokenHolder) : JsonDeserializer<LoginResult> {
    /**
     * @throws AuthenticationException
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LoginResult {
        val result = Gson().fromJson(json, LoginRequestResult::class.java)
        when (result.resultCode) {
            AuthResultCode.Success            -> {
                val authToken = AuthToken(result.authToken)
                authTokenHolder.takeAuthToken(authToken)
                // Missing names become empty strings, while the unit system may stay null.
                return LoginResult(authToken, result.firstName ?: "", result.lastName ?: "", result.unitSystem)
            }
            AuthResultCode.AuthenticatedOneTimeOnly,
            AuthResultCode.AuthenticatedWithExpiredPassword -> {
                val authToken = AuthToken(result.authToken)
                authTokenHolder.takeAuthToken(authToken)
                throw AuthenticationException(result.resultCode, authToken)
            }
            else                              -> {
                authTokenHolder.clear()
                throw AuthenticationException(result.resultCode)
            }
        }

    }
}
