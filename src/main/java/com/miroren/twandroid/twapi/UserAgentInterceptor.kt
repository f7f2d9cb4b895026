/*
 * Rewrites each outgoing OkHttp request with a User-Agent value injected under the name userAgent.
 */
package com.miroren.twandroid.twapi

import java.io.IOException
import javax.inject.Inject
import javax.inject.Named
import okhttp3.Interceptor
import okhttp3.Response

// Sets the app's user agent header on every request
class UserAgentInterceptor @Inject constructor(@Named("userAgent") private val userAgent: String) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any User-Agent already set instead of adding a second one.
        val request = chain.request()
            .newBuilder()
            .header("User-Agent", userAgent)
            .build()
        return chain.proceed(request)
    }
}
