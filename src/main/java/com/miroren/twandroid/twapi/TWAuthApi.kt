package com.miroren.twandroid.twapi

import com.miroren.twandroid.config.ServerAppConfigResponse
import com.miroren.twandroid.twapi.models.auth.AuthWithPasswordResetPinRequest
import com.miroren.twandroid.twapi.models.auth.ChangePasswordAfterResetCodeRequest
import com.miroren.twandroid.twapi.models.auth.GetUserTypeResponse
import com.miroren.twandroid.twapi.models.auth.PasswordResetCodeRequest
import com.miroren.twandroid.twapi.models.auth.SendCodeToMobilePhoneRequest
import com.miroren.twandroid.twapi.models.auth.SetUserPreferencesRequest
import com.miroren.twandroid.twapi.models.auth.UserMobilePhoneResult
import com.miroren.twandroid.twapi.models.auth.UserPreferencesResult
import com.miroren.twandroid.twapi.models.auth.VerifyDeviceIdRequest
import com.miroren.twandroid.twapi.models.auth.VerifyDeviceIdResponse
import com.miroren.twandroid.twapi.models.auth.VerifyMobilePhoneCodeRequest
import com.miroren.twandroid.twapi.models.auth.VerifyMobilePhoneCodeResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

import rx.Completable
import rx.Single

/**
 * Calls marked "No-Authentication: true" are the ones made before a user is signed in. The header
 * is only a flag for the HTTP client setup.
 */
interface TWAuthApi {

    /**
     * Attempts to authenticate the specified username and password.
     */
    @Headers("No-Authentication: true")
    @POST("Auth/Authenticate")
    fun authenticate(@Body request: LoginRequest) : Single<LoginResult>

    /**
     * Signs in with a stored device ID instead of a password and returns the same LoginResult type
     * as authenticate.
     */
    @Headers("No-Authentication: true")
    @POST("Auth/AuthenticateWithDeviceID")
    fun authenticateWithDeviceId(@Body request: AuthenticateDeviceRequest) : Single<LoginResult>

    /**
     * Changes the currently signed in users password
     */
    @POST("Auth/ChangePassword")
    fun changePassword(@Body body: ChangePasswordRequest) : Single<ChangePasswordResponse>

    /**
     * Used after a password reset code; unlike requestPasswordResetCode it has no
     * "No-Authentication" header.
     */
    @POST("Auth/ChangePasswordAfterResetCode")
    fun changePasswordAfterResetCode(@Body body: ChangePasswordAfterResetCodeRequest) : Single<ChangePasswordResponse>

    /**
     * Requests a new device ID for the current user
     */
    @POST("Auth/GetNewDeviceID")
    fun getNewDeviceID() : Single<GetNewDeviceIDResponse>

    /**
     * Retrieves the app configuration from the server
     */
    @Headers("No-Authentication: true")
    @GET("Auth/GetAppConfig")
    fun getServerAppConfig(@Query("appKey") appKey: String) : Single<ServerAppConfigResponse>

    /**
     * Retrieves the list of sites that the end-user may create reports for.
     */
    @GET("Auth/GetSitesForCreatingReports2")
    fun getSitesForCreatingReports(@Query("excludeNetworks") excludeNetworks: Boolean)  : Single<GetSitesResponse>

    /**
     * Sends the point in a POST body rather than a query string, and returns a different response
     * type from getSitesForCreatingReports.
     */
    @POST("Auth/GetSitesForCreatingReportsNearPoint2")
    fun getSitesForCreatingReportsNearPoint(@Body request: GetSitesForCreatingReportsNearPointRequest) : Single<GetSitesNearPointResponse>

    /**
     * Retrieves the sites in the community network.
     */
    @GET("Auth/GetSitesInCommunityNetwork")
    fun getSitesInCommunityNetwork()  : Single<GetSchoolsResponse>

    /**
     * Retrieves the set of feature permissions the current user is assigned to.
     */
    @GET("Auth/GetDevicePermissions")
    fun getUserPermissions() : Single<GetUserPermissionsResponse>

    /**
     * Retrieve the preferences of the currently logged in user.
     */
    @GET("Auth/GetUserPreferences")
    fun getUserPreferences() : Single<UserPreferencesResult>

    /**
     * Used to determine the type of a user not logged in.
     */
    @Headers("No-Authentication: true")
    @GET("Auth/GetUserType")
    fun getUserType(@Query("applicationKey") appKey: String, @Query("username") username: String) : Single<GetUserTypeResponse>

    /**
     * Gets the mobile phone number of the currently signed in user.
     */
    @GET("Auth/GetUserMobilePhone")
    fun getUsersMobilePhoneNumber() : Single<UserMobilePhoneResult>

    /**
     * Sent without authentication, since the user cannot sign in while resetting a password.
     */
    @Headers("No-Authentication: true")
    @POST("Auth/RequestPasswordResetCode")
    fun requestPasswordResetCode(@Body body: PasswordResetCodeRequest): Completable

    /**
     * Returns a LoginResult, so a valid reset PIN signs the user in.
     */
    @POST("Auth/AuthenticateWithPasswordResetPIN")
    fun authWithPasswordResetPin(@Body body: AuthWithPasswordResetPinRequest) : Single<LoginResult>

    /**
     * Completes with no payload; any result is delivered outside this call.
     */
    @POST("Auth/RequestTempPassword")
    fun requestTempPassword(@Body body: RequestTempPasswordRequest) : Completable

    /**
     * Takes no body, so the server works out the current user from the session.
     */
    @POST("Auth/RequestVerifiedDeviceID")
    fun requestVerifiedDeviceIdForUser() : Completable

    /**
     * Sends a code to the user's mobile phone number.
     */
    @POST("Auth/SendCodeToMobilePhone")
    fun sendCodeToMobilePhone(@Body body: SendCodeToMobilePhoneRequest) : Completable

    /**
     * "UpdateDeviceIdOnFailure: true" is a flag for the HTTP client setup; its handling is not in
     * this interface.
     */
    @Headers("UpdateDeviceIdOnFailure: true")
    @POST("Auth/SetPushCode")
    fun setPushCode(@Body request: PushCodeRequest): Completable

    /**
     * Completes without a body; call getUserPreferences to read back the saved values.
     */
    @POST("Auth/SetUserPreferences")
    fun setUserPreferences(@Body body: SetUserPreferencesRequest) : Completable

    /**
     * Unregister this device from the current users server account.
     */
    @POST("Auth/UnregisterDeviceID")
    fun unregisterDeviceID(@Body body: UnregisterDeviceIDRequest) : Completable

    /**
     * Updates the current server location of the currently signed in user.
     */
    @Headers("UpdateDeviceIdOnFailure: true")
    @POST("Auth/UpdateLocation")
    fun updateLocation(@Body body: UpdateLocationRequest) : Completable

    /**
     * Checks a device ID verification code and returns the result in a VerifyDeviceIdResponse.
     */
    @POST("Auth/VerifyDeviceID")
    fun verifyDeviceIdCode(@Body request : VerifyDeviceIdRequest) : Single<VerifyDeviceIdResponse>

    /**
     * Completes the phone check started by sendCodeToMobilePhone.
     */
    @POST("Auth/VerifyMobilePhoneCode")
    fun verifyMobilePhoneCode(@Body body: VerifyMobilePhoneCodeRequest) : Single<VerifyMobilePhoneCodeResponse>

    /**
     * Sent without authentication, so it can run before a session exists.
     */
    @Headers("No-Authentication: true")
    @POST("Auth/VerifyUnlockCode")
    fun verifyUnlockCode(@Body request: VerifyUnlockCodeRequest) : Single<VerifyUnlockCodeResponse>
}
