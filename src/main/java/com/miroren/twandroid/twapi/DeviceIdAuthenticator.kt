/*
 * OkHttp Authenticator that handles a challenged request carrying the marker header. It gets a
 * fresh token through TWAuthApi from the stored account settings and replays the request with that
 * token.
 */
package com.miroren.twandroid.twapi

import android.annotation.SuppressLint
import com.miroren.twandroid.persisters.UserAccountSettingsPersister
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

// Re-authenticates with the device id and retries requests marked with "UpdateDeviceIdOnFailure"
class DeviceIdAuthenticator constructor(
    private val authApi: TWAuthApi,
    private val accountSettingsPersister: UserAccountSettingsPersister
): Authenticator {
    @SuppressLint("CheckResult")
    override fun authenticate(route: Route?, response: Response): Request? {
        // Returning null tells OkHttp to give up and return the failed response. Because the retry
        // drops the marker, a second failure ends here instead of looping.
        if(response.request.header("UpdateDeviceIdOnFailure") != null){
            val appKey = accountSettingsPersister.appKey()
            val userName = accountSettingsPersister.username
            val deviceId = accountSettingsPersister.deviceId ?: "DeviceId"
            // Blocks the calling thread until authentication completes; with no stored device id
            // it sends the literal "DeviceId".
            val result = authApi.authenticateWithDeviceId(AuthenticateDeviceRequest(deviceId, appKey, userName)).toBlocking().value()
            return response.request
                .newBuilder()
                .removeHeader("UpdateDeviceIdOnFailure")
                .header("miroren_authtoken", result.authToken.key)
                .build()
        }
        return null
    }

}
