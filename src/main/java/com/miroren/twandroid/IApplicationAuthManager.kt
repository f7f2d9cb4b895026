/*
 * Exposes the application's current two-factor authentication state to callers.
 */
package com.miroren.twandroid

interface IApplicationAuthManager {
    fun getAuthState(): TwoFactorAuthState
}
