/*
 * Tests how the auth token is held, sent and replaced, through the application's authApi and
 * session, with AppServer's mock web server answering in queue order. Each test enqueues its
 * answers first, makes its calls, then takes the recorded requests in the same order to check
 * paths, headers and bodies. setUp leaves AuthTokenHolder holding tok1, so the first authenticated
 * call carries it, and the holder is read afterwards to see which token a re-authentication left
 * behind.
 */
package com.miroren.twandroid.twapi

import com.miroren.twandroid.AppServer
import com.miroren.twandroid.ITWGlobals
import com.miroren.twandroid.InMemoryAndroidKeyStore
import com.miroren.twandroid.TWApplication
import com.miroren.twandroid.auth.AuthTokenHolder
import com.miroren.twandroid.auth.PasswordChangeReason
import com.miroren.twandroid.persisters.UserAccountSettingsPersisterImpl
import com.miroren.twandroid.requests.AuthenticationException
import com.miroren.twandroid.rxUtils.errorCanBeRecoveredByAuthenticating
import com.miroren.twandroid.twapi.models.auth.PasswordResetCodeRequest
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rx.Single

/** Token held and sent, expiry answers, re-authentication by password and by device id. */
@RunWith(RobolectricTestRunner::class)
class AuthSessionTest {
    companion object {
        /**
         * The server starts once for the class and is released after its last test; setUp only
         * resets it between tests.
         */
        @BeforeClass @JvmStatic fun start() = AppServer.use()
        @AfterClass @JvmStatic fun stop() = AppServer.done()
    }

    private val server = AppServer.server
    private lateinit var app: TWApplication
    private lateinit var holder: AuthTokenHolder

    @Before fun setUp() {
        // The key store is installed first, then the server is reset, and the holder built last
        // takes tok1.
        InMemoryAndroidKeyStore.install()
        AppServer.reset()
        app = RuntimeEnvironment.getApplication() as TWApplication
        holder = AuthTokenHolder(app)
        holder.takeAuthToken(AuthToken("tok1"))
    }

    /**
     * The token is placed inside quotes, so login(1) sends the four-letter string null as
     * AuthToken, not a JSON null.
     */
    private fun login(code: Int, token: String? = null) =
        server.enqueue(MockResponse().setBody("""{"ResultCode":"$code","AuthToken":"$token","FirstName":"Ann"}"""))

    @Test
    fun heldTokenIsSentAndRefusalsBecomeExpiry() {
        // Four answers in call order: the permission list, a 401, a 403, and an empty success for
        // the reset-code call.
        server.enqueue(MockResponse().setBody("""{"GlobalPermissions":["1","9"]}"""))
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setResponseCode(403))
        server.enqueue(MockResponse())

        // The codes "1" and "9" come back as Logistical and CanCreateReports, in that order.
        assertEquals(listOf(GlobalPermission.Logistical, GlobalPermission.CanCreateReports),
            app.authApi.getUserPermissions().toBlocking().value().permissions)
        assertEquals("tok1", server.takeRequest().getHeader("miroren_authtoken"))
        for (code in listOf(401, 403)) {
            val error = app.authApi.getUserPermissions().test().awaitTerminalEvent().onErrorEvents.single()
            // Both 401 and 403 surface as AuthTokenExpiredException carrying the status, and
            // errorCanBeRecoveredByAuthenticating accepts each.
            assertEquals(code, (error as AuthTokenExpiredException).httpCode)
            assertTrue(errorCanBeRecoveredByAuthenticating(error))
        }
        // Calls made before sign-in go without the token, and the marker header stays here.
        assertNull(app.authApi.requestPasswordResetCode(PasswordResetCodeRequest("ann", "a@b.c")).get())
        // Skips the 401 and 403 requests, so the next one taken is the reset-code call.
        repeat(2) { server.takeRequest() }
        val reset = server.takeRequest()
        assertEquals("/V8/Auth/RequestPasswordResetCode", reset.path)
        assertNull(reset.getHeader("miroren_authtoken"))
        assertNull(reset.getHeader("No-Authentication"))
    }

    @Test
    fun reauthenticatingWithPasswordTakesTheNewToken() {
        UserAccountSettingsPersisterImpl(app).username = "ann"
        val prompter = object : ITWGlobals.IPasswordPrompter {
            var reason: PasswordChangeReason? = null
            // getPassword answers pw at once, and changePassword only records the reason it is
            // given.
            override fun getPassword(): Single<String> = Single.just("pw")
            override fun changePassword(newPassword: String, changeReason: PasswordChangeReason) { reason = changeReason }
        }
        // ResultCode 0 with tok2 is a successful sign-in; the username it sends comes from the
        // account settings set above.
        login(0, "tok2")
        val (token, password) = app.session.reauthenticate(prompter).toBlocking().value()
        assertEquals("tok2" to "pw", token.key to password)
        val login = server.takeRequest()
        assertEquals("/V8/Auth/Authenticate", login.path)
        assertTrue(login.body.readUtf8().contains(""""username":"ann","password":"pw""""))
        // The sign-in request itself goes without any token header.
        assertNull(login.getHeader("miroren_authtoken"))
        assertEquals("tok2", holder.getAuthToken()?.key)

        // An expired password keeps its token and asks for a new password; a refusal drops the token.
        login(6, "tok3")
        // ResultCode 6 fails the call as a password-change result and has the prompter asked to
        // change the password with reason PasswordExpired.
        val error = app.session.reauthenticate(prompter).test().awaitTerminalEvent().onErrorEvents.single()
        assertTrue(AuthenticationException.isPasswordChangeResult(error))
        assertEquals(PasswordChangeReason.PasswordExpired, prompter.reason)
        assertEquals("tok3", holder.getAuthToken()?.key)
        login(1)
        // ResultCode 1 through the username and password form fails with AuthenticationException
        // and leaves the holder empty.
        app.session.reauthenticate("ann", "bad").test().awaitTerminalEvent().assertError(AuthenticationException::class.java)
        assertNull(holder.getAuthToken())
    }

    @Test
    fun markedCallsReauthenticateWithTheDeviceIdOnce() {
        UserAccountSettingsPersisterImpl(app).apply { deviceId = "dev1"; username = "ann" }
        // Three answers: a 401 for the first attempt, a device-id sign-in giving tok2, and an
        // empty success for the retry.
        server.enqueue(MockResponse().setResponseCode(401))
        login(0, "tok2")
        server.enqueue(MockResponse())
        assertNull(app.authApi.updateLocation(UpdateLocationRequest(1.0, 2.0)).get())
        assertEquals("tok1", server.takeRequest().getHeader("miroren_authtoken"))
        val auth = server.takeRequest()
        assertEquals("/V8/Auth/AuthenticateWithDeviceID", auth.path)
        // The device-id sign-in sends dev1 from the account settings; only the start of the body
        // is compared, so the applicationKey value goes unchecked.
        assertTrue(auth.body.readUtf8().startsWith("""{"deviceID":"dev1","applicationKey":"""))
        val retry = server.takeRequest()
        assertEquals("tok2", retry.getHeader("miroren_authtoken"))
        // The marker header that allowed re-authentication is not sent on the retry.
        assertNull(retry.getHeader("UpdateDeviceIdOnFailure"))
        assertEquals("tok2", holder.getAuthToken()?.key)

        // A refused retry is not retried again.
        server.enqueue(MockResponse().setResponseCode(401))
        login(0, "tok3")
        server.enqueue(MockResponse().setResponseCode(401))
        // This time the retry also gets 401, and get() returns the AuthTokenExpiredException
        // instead of a value.
        assertEquals(401, (app.authApi.updateLocation(UpdateLocationRequest(1.0, 2.0)).get() as AuthTokenExpiredException).httpCode)
        repeat(3) { server.takeRequest() }
        // After the three queued requests a zero wait finds none, so no second re-authentication
        // was made.
        assertNull(server.takeRequest(0, TimeUnit.SECONDS))
    }
}
