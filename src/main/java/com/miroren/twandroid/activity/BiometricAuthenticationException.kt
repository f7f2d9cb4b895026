/*
 * Carries a failed biometric check's error number, so callers can use isRecoverable to decide
 * whether to fall back to the password.
 */
package com.miroren.twandroid.activity

import com.miroren.twandroid.PasswordSharedPreferencesPersister

/**
 * A failed biometric check, carrying the fingerprint error number it reported.
 */
class BiometricAuthenticationException(val errorNumber: Int, message: String? = null) : Exception(message) {

    /**
     * Too many attempts (7) or a locked sensor (9) only stop the biometric route, so the user can
     * still go on with the password instead.
     */
    fun isRecoverable(): Boolean {
        // Any other error number, unknown ones included, gives false.
        return errorNumber == PasswordSharedPreferencesPersister.ERROR_TOO_MANY_ATTEMPTS ||
            errorNumber == PasswordSharedPreferencesPersister.ERROR_TOO_MANY_ATTEMPTS_AND_LOCK
    }
}
