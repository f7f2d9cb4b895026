/*
 * Tests re-authentication after the server reports an expired session. signedInUser stores an
 * account and the server's password. localAuth chooses how the user proves themselves locally and
 * stores both the password and PIN 2580. open adds LocalAuthFragment to the main screen before the
 * password change is pressed. The tests then follow the chain of dialogs, from the PIN prompt to
 * the password prompt to the final alert, and check the sign-ins the server recorded and whether
 * its password changed.
 */
package com.miroren.twandroid.session

import android.app.Dialog
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_NEUTRAL
import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import android.widget.EditText
import com.miroren.twandroid.AppTest
import com.miroren.twandroid.LocalAuthType
import com.miroren.twandroid.PasswordSharedPreferencesPersister
import com.miroren.twandroid.PinManager
import com.miroren.twandroid.R
import com.miroren.twandroid.activity.LocalAuthFragment
import com.miroren.twandroid.activity.PinCreateActivity
import com.miroren.twandroid.auth.PasswordChangeReason
import com.miroren.twandroid.auth.UserAuthType
import com.miroren.twandroid.databinding.ActivityPinCreateBinding
import com.miroren.twandroid.followStarts
import com.miroren.twandroid.launchApp
import com.miroren.twandroid.nextStartedIntent
import com.miroren.twandroid.persisters.UserAccountSettingsPersisterImpl
import com.miroren.twandroid.settle
import com.miroren.twandroid.start
import com.miroren.twandroid.twapi.AuthResultCode
import com.miroren.twandroid.twapi.AuthenticateDeviceRequest
import com.miroren.twandroid.twapi.LoginRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Re-authentication when the server answers that the session has expired: a password change on the
 * main screen meets the expiry and LocalAuthFragment re-authenticates by the user's local auth type
 * (PIN, biometric, none), signing in with the stored password or, for express users, by device id;
 * then the change is sent again.
 */
class ReAuthTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The account settings are written directly so that each test can set the user's type before
     * opening anything.
     */
    private val account = UserAccountSettingsPersisterImpl(app)

    @Before
    fun signedInUser() {
        // Nothing in this variant stores a device id; re-authentication needs one.
        account.apply { username = "alice"; deviceId = "device-1" }
        server.password = "secret"
    }

    private fun localAuth(type: LocalAuthType) {
        // All three values are stored whatever the type, so the tests differ only in the local
        // auth type.
        PasswordSharedPreferencesPersister.setLocalAuthType(app, type)
        PasswordSharedPreferencesPersister(app).savePasswordWithoutRequestingLocalAuth("secret")
        PinManager(app).setPin("2580")
    }

    /**
     * Opens the password change on the main screen. LocalAuthFragment.getInstance registers the
     * fragment with an asynchronous commit when the change is pressed; on a device the main thread
     * runs it long before the server answers, here it is run first so that the loopback server
     * cannot answer before it.
     */
    private fun open(oldPassword: String = "secret", reason: PasswordChangeReason = PasswordChangeReason.NotSpecified) =
        openPasswordChange(oldPassword, reason) { LocalAuthFragment.getInstance(it.supportFragmentManager); settle(100) }

    /** Enters the PIN in the PIN prompt and returns the alert that follows. */
    private fun Dialog.enterPin(pin: String): Dialog {
        // The PIN prompt must already be showing when the PIN is entered.
        assertTrue(isShowing)
        findViewById<EditText>(R.id.editCurrentPin).setText(pin)
        press(BUTTON_POSITIVE)
        return awaitAlert(this)
    }

    /**
     * From the launcher, "Start a report" with the session expired: the wizard's loading asks for
     * the PIN; "Forgot PIN", and the password typed in the prompt that follows. Returns that prompt.
     */
    private fun forgotPin(password: String): Dialog {
        localAuth(LocalAuthType.Pin)
        // "Start a report" signs in with the app's own account, whose password the server takes.
        server.password = null
        followStarts(launchApp()).findViewById<View>(R.id.btn_create_report).performClick()
        // The wizard's intent is only captured here. The server's password and the session expiry
        // are set before the wizard starts, so its loading meets the expiry.
        val wizard = nextStartedIntent()!!
        server.password = "secret"
        server.expireSessions(401)
        start(wizard)
        val pinPrompt = awaitAlert()
        // The neutral button on the PIN prompt is the forgot-PIN choice, and it leads to a
        // password prompt.
        pinPrompt.press(BUTTON_NEUTRAL)
        val passwordPrompt = awaitAlert(pinPrompt)
        passwordPrompt.findViewById<EditText>(R.id.editPassword).setText(password)
        passwordPrompt.press(BUTTON_POSITIVE)
        return passwordPrompt
    }

    @Test
    fun forgotPinAsksForThePasswordSignsInAndOpensThePinReset() {
        forgotPin("secret")
        val reset = nextStartedIntent()!!
        // The sign-in after a forgotten PIN uses the password typed into the prompt.
        assertEquals("secret", (server.signIns.last() as LoginRequest).password)
        assertEquals(PinCreateActivity::class.java.name, reset.component!!.className)
        // The PIN reset screen that opens asks for no current PIN.
        assertEquals(View.GONE, ActivityPinCreateBinding.bind(start(reset).contentRoot).editCurrentPin.visibility)
    }

    @Test
    fun forgotPinWithAWrongPasswordShowsThatItCouldNotBeVerified() {
        val alert = awaitAlert(forgotPin("wrong"))
        assertEquals(app.getString(R.string.could_not_verify_password), shadowOf(alert).title?.toString())
        // After the failed verification, no activity starts within 500 ms.
        assertNull(nextStartedIntent(500))
    }

    @Test
    fun withAPinTheUserReauthenticatesForEachExpiryCodeAndTheRequestGoesThrough() {
        localAuth(LocalAuthType.Pin)
        // Each round expires the session with a different code. It opens the form with the
        // server's current password, which is the new password of the round before.
        for ((code, newPassword) in listOf(401 to "second", 403 to "third", 408 to "fourth")) {
            server.expireSessions(code)
            val done = open(server.password, PasswordChangeReason.PasswordExpired).change(newPassword).enterPin("2580")
            assertEquals("Your password has been changed.", done.message)
            assertEquals(newPassword, server.password)
            // The success alert is dismissed before the next round opens the form again.
            done.press(BUTTON_NEUTRAL)
        }
        // Each sign-in used the password stored after the change before it.
        assertEquals(listOf("secret", "second", "third"), server.signIns.map { (it as LoginRequest).password })
        // Sign-ins send the device id stored in signedInUser.
        assertEquals("device-1", (server.signIns.last() as LoginRequest).deviceID)
    }

    @Test
    fun aWrongPinShowsItsMessageAndTheRequestFails() {
        localAuth(LocalAuthType.Pin)
        server.expireSessions(401)
        val form = open(reason = PasswordChangeReason.PasswordExpired)
        val wrong = form.change("second").enterPin("1111")
        assertEquals("The PIN you have entered is not correct.", wrong.message)
        wrong.press(BUTTON_NEUTRAL)
        // After a wrong PIN is dismissed, the original request fails with a generic error. No
        // sign-in was made and the password did not change.
        assertEquals("Unknown Error", awaitAlert(wrong).message)
        assertEquals("secret", server.password)
        assertTrue(server.signIns.isEmpty())
    }

    @Test
    fun cancellingThePinOrThePasswordPromptFailsTheRequest() {
        localAuth(LocalAuthType.Pin)
        server.expireSessions(401)
        val pinPrompt = open(reason = PasswordChangeReason.PasswordExpired).change("second")
        // The negative button on the PIN prompt cancels re-authentication.
        pinPrompt.press(BUTTON_NEGATIVE)
        assertEquals("Unknown Error", awaitAlert(pinPrompt).message)

        // The stored password refused, the password prompt that follows is closed with Back.
        server.signInResult = AuthResultCode.LockedOut
        // The PIN is right, but the server refuses the stored password, so a password prompt
        // follows.
        val passwordPrompt = open().change("second").enterPin("2580")
        passwordPrompt.cancel()
        assertEquals("Could not authenticate", awaitAlert(passwordPrompt).message)
        assertEquals("secret", server.password)
    }

    @Test
    fun anExpressUserReauthenticatesByDeviceIdAfterThePin() {
        // An Express account re-authenticates with a device request instead of a login request.
        account.userType = UserAuthType.Express
        localAuth(LocalAuthType.Pin)
        server.expireSessions(401)
        assertEquals("Your password has been changed.", open().change("second").enterPin("2580").message)
        assertEquals("device-1", (server.signIns.single() as AuthenticateDeviceRequest).deviceID)
    }

    @Test
    fun whereReauthenticationCannotSucceedTheRequestFailsWithTheReason() {
        // The server refusing the stored password (here: locked out after too many attempts) asks
        // for the password afresh, and refuses that too.
        localAuth(LocalAuthType.Pin)
        server.signInResult = AuthResultCode.LockedOut
        server.expireSessions(401)
        val prompt = open().change("second").enterPin("2580")
        prompt.findViewById<EditText>(R.id.editPassword).setText("secret")
        prompt.press(BUTTON_POSITIVE)
        assertEquals("Account locked out", awaitAlert(prompt).message)
        // There are two sign-ins: first with the stored password, then with the password typed
        // into the prompt. The server refused both.
        assertEquals(2, server.signIns.size)

        // This variant's biometrics strategy has no implementation.
        localAuth(LocalAuthType.Biometric)
        // With biometrics, the change fails at once with the strategy's error, and no PIN prompt
        // appears.
        assertEquals("No Implementation for challengeBioAndRetreivePassword provided", open().change("second").message)

        // Without local auth the permissions decide, and fetching them needs the expired session.
        localAuth(LocalAuthType.None)
        assertEquals("Session timed out", open().change("second").message)
        // None of the failed re-authentications changed the server's password.
        assertEquals("secret", server.password)
    }
}
