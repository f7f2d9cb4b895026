/*
 * Wraps an authentication result code and optional token in an unchecked exception whose message
 * comes from the code. The static check lets callers holding any Throwable detect the
 * password-change case.
 */
package com.miroren.twandroid.requests

import com.miroren.twandroid.twapi.AuthResultCode
import com.miroren.twandroid.twapi.AuthToken

class AuthenticationException(val code: AuthResultCode?, val authToken: AuthToken? = null) :
    RuntimeException(getMessage(code)) {
    companion object {
        @JvmStatic
        fun isPasswordChangeResult(throwable: Throwable): Boolean {
            // Any throwable that is not an AuthenticationException gives false.
            return (throwable as? AuthenticationException)?.isPasswordChangeResult() ?: false
        }

        /**
         * A null or unlisted code falls to the generic text, e.g. "Failed to authenticate. Error
         * null".
         */
        private fun getMessage(code: AuthResultCode?): String {
            return when (code) {
                AuthResultCode.NotAuthenticated -> "Incorrect username or password"
                AuthResultCode.LockedOut -> "Account locked out"
                AuthResultCode.TimedOut -> "Session timed out"
                AuthResultCode.InvalidAppKey -> "This app version is no longer supported. Please check the play store for updates."
                AuthResultCode.AuthenticatedOneTimeOnly, AuthResultCode.AuthenticatedWithExpiredPassword ->
                    "You must change your password before you can perform this action."
                else -> {
                    "Failed to authenticate. Error $code"
                }
            }
        }
    }

    /**
     * Must match the two codes sharing the password-change message in getMessage.
     */
    fun isPasswordChangeResult(): Boolean {
        return code == AuthResultCode.AuthenticatedOneTimeOnly || code == AuthResultCode.AuthenticatedWithExpiredPassword
    }
}
