/*
 * Dagger module that builds the network stack: a Gson with custom Date and LoginResult handling, a
 * disk-cached OkHttpClient with auth-token and user-agent interceptors plus a device-ID
 * authenticator, and four Retrofit API singletons made from them. The authenticator gets its auth
 * API through a separate client, because the shared client depends on that authenticator.
 */
package com.miroren.twandroid

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.miroren.twandroid.persisters.UserAccountSettingsPersister
import com.miroren.twandroid.twapi.AuthTokenInterceptor
import com.miroren.twandroid.twapi.DeviceIdAuthenticator
import com.miroren.twandroid.twapi.LoginResult
import com.miroren.twandroid.twapi.LoginResultDeserializer
import com.miroren.twandroid.twapi.TWAPI
import com.miroren.twandroid.twapi.TWAPIHelpers
import com.miroren.twandroid.twapi.TWAuthApi
import com.miroren.twandroid.twapi.TWMessageApi
import com.miroren.twandroid.twapi.TWSarApi
import com.miroren.twandroid.twapi.UserAgentInterceptor
import com.miroren.twandroid.twapi.framework.NetworkResponseAdapterFactory
import dagger.Module
import dagger.Provides
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class TwapiModule {
    @Provides
    @Inject
    @Singleton
    fun provideTwapi(gson: Gson, client: OkHttpClient): TWAPI {
        // All four API providers build on the same base URL, so one serverUrl override redirects
        // every one of them.
        return getApi(serverUrl("https://mobile-api.example/") + API_VERSION_PART, TWAPI::class.java, gson, client)
    }

    @Provides
    @Inject
    @Singleton
    fun provideTwAuthApi(gson: Gson, client: OkHttpClient): TWAuthApi {
        return getApi(serverUrl("https://mobile-api.example/") + API_VERSION_PART, TWAuthApi::class.java, gson, client)
    }

    @Provides
    @Inject
    @Singleton
    fun provideTwSarApi(gson: Gson, client: OkHttpClient): TWSarApi {
        return getApi(serverUrl("https://mobile-api.example/") + API_VERSION_PART, TWSarApi::class.java, gson, client)
    }

    @Provides
    @Inject
    @Singleton
    fun provideTwMessageApi(gson: Gson, client: OkHttpClient): TWMessageApi {
        return getApi(serverUrl("https://mobile-api.example/") + API_VERSION_PART, TWMessageApi::class.java, gson, client)
    }

    /**
     * Builds a fresh Retrofit for each API type. Call adapter factories are tried in the order
     * they were added, so NetworkResponseAdapterFactory gets the first chance to adapt each return
     * type before the RxJava factory does.
     */
    private fun <T> getApi(baseUrl: String, apiClass: Class<T>, gson: Gson, client: OkHttpClient): T {
        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(NetworkResponseAdapterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build()
                .create(apiClass)
    }


    @Provides
    @Singleton
    fun provideCache(context: Context): Cache {
        val cacheDir = context.cacheDir
        // 10 * 1024 * 1024 = 10,485,760 bytes of HTTP response cache in the app's cache directory.
        return Cache(cacheDir, 10 * 1024 * 1024)
    }

    @Provides
    @Named("userAgent")
    @Singleton
    fun provideUserAgent(context: Context): String {
        // Gives the app name, then Android/ and the version name, then the fixed number 6 in
        // parentheses; both strings come from resources.
        return String.format("%s Android/%s (%d)", context.getString(R.string.app_name), context.getString(R.string.version_name), 6)
    }

    @Provides
    fun provideDeviceIdAuthenticator(gson: Gson, authTokenInterceptor: AuthTokenInterceptor, userAgentInterceptor: UserAgentInterceptor, accountSettingsPersister: UserAccountSettingsPersister): DeviceIdAuthenticator {
        // This client has no authenticator, no cache and no one-minute read timeout. The provider
        // is not @Singleton, so a new client is built each time this is injected.
        val api = provideTwAuthApi(gson, OkHttpClient.Builder()
                .addInterceptor(authTokenInterceptor)
                .addInterceptor(userAgentInterceptor)
                .build())
        return DeviceIdAuthenticator(api, accountSettingsPersister)
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(cache: Cache, authTokenInterceptor: AuthTokenInterceptor, deviceIdAuthenticator: DeviceIdAuthenticator, userAgentInterceptor: UserAgentInterceptor): OkHttpClient {
        // Interceptors run in the order added, token before user agent. OkHttp asks the
        // authenticator only when a response demands authentication, such as a 401.
        return OkHttpClient.Builder()
                .readTimeout(1, TimeUnit.MINUTES)
                .cache(cache)
                .addInterceptor(authTokenInterceptor)
                .addInterceptor(userAgentInterceptor)
                .authenticator(deviceIdAuthenticator)
                .build()
    }

    @Provides
    @Singleton
    fun provideGson(loginResultDeserializer: LoginResultDeserializer): Gson {
        // Dates in API JSON go through TWAPIHelpers.DateDeserializer and LoginResult through the
        // injected deserializer; other types use Gson's defaults.
        return GsonBuilder()
                .registerTypeAdapter(Date::class.java, TWAPIHelpers.DateDeserializer())
                .registerTypeAdapter(LoginResult::class.java, loginResultDeserializer)
                .create()
    }

    companion object {
        /**
         * The trailing slash is needed because Retrofit rejects a base URL whose path does not end
         * in /.
         */
        const val API_VERSION_PART = "V8/"

        /**
         * The server's base URL: the system property twandroid.serverUrl, when set, points the app
         * at another server (a replacement on this machine); else the URL given.
         */
        @JvmStatic
        fun serverUrl(url: String): String = System.getProperty("twandroid.serverUrl") ?: url
    }
}
