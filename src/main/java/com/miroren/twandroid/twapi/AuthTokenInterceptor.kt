/*
 * OkHttp interceptor that decides for each request whether to attach the token from
 * AuthTokenHolder, then sends it on. It turns 401, 403 and 408 replies into
 * AuthTokenExpiredException, so callers never receive those responses as normal results.
 */
package com.miroren.twandroid.twapi

import android.annotation.SuppressLint
import com.miroren.twandroid.auth.AuthTokenHolder
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

// Adds the auth token header unless the request is marked with "No-Authentication"
@Singleton
class AuthTokenInterceptor @Inject constructor(private val authTokenHolder: AuthTokenHolder) : Interceptor {

    @SuppressLint("CheckResult")
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The marker header is only a local signal: when it is present it is stripped so the
        // server never sees it, and no token is added.
        val request: Request = if (chain.request().header("No-Authentication") == null) {
            val requestBuilder = chain.request().newBuilder()
            val authToken = authTokenHolder.getAuthToken()
            // With no stored token the request goes out without the header instead of failing
            // here.
            if (authToken != null) {
                requestBuilder.addHeader("miroren_authtoken", authToken.key)
            }
            requestBuilder.build()
        } else {
            val requestBuilder = chain.request().newBuilder()
            requestBuilder.removeHeader("No-Authentication").build()
        }
        val response = chain.proceed(request)
        if (response.code == UNAUTHORIZED || response.code ==FORBIDDEN || response.code == REQUEST_TIMEOUT) {
            throw AuthTokenExpiredException(response.code)
        }
        return response
    }
    companion object{
        private const val UNAUTHORIZED = 401
        private const val FORBIDDEN = 403
        private const val REQUEST_TIMEOUT = 408
    }
}
