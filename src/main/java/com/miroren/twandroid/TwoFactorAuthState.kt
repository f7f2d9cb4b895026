package com.miroren.twandroid

/**
 * Ordered stages of the two-step gate, from no step done to both done.
 */
enum class TwoFactorAuthState {
    UNAUTHORIZED, PIN_ENTERED, EULA_AGREED_TO
}
