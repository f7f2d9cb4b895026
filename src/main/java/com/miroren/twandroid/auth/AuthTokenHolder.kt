/*
 * Keeps the app's auth token behind one injected singleton. Clearing, reading and saving go
 * straight to a single persister created from the injected context.
 */
package com.miroren.twandroid.auth

import android.content.Context
import com.miroren.twandroid.AuthTokenSharedPreferencesPersister
import com.miroren.twandroid.twapi.AuthToken
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthTokenHolder @Inject constructor(
        context: Context
) {

    private val authTokenPersister: AuthTokenSharedPreferencesPersister
    init {
        authTokenPersister = AuthTokenSharedPreferencesPersister(context)
    }

    fun clear() {
        authTokenPersister.clear()
    }

    /**
     * The result is nullable, so callers must handle the case where the persister yields no token.
     */
    fun getAuthToken() : AuthToken? {
        return authTokenPersister.get()
    }

    fun takeAuthToken(authToken: AuthToken) {
        authTokenPersister.save(authToken)
    }
}
