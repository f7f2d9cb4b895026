/*
 * Tests ResetPasswordActivity against the loopback server. open starts the activity and binds its
 * form. requestCode sends the e-mail and waits for the form to switch to code entry.
 * setNewPassword submits the code the server issued and fills the password dialog that opens.
 * After that, the tests follow the local-auth setup that the reset starts, PIN creation or a
 * biometric choice, and check what is stored on the device.
 */
package com.miroren.twandroid.session

import android.app.Activity
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_NEUTRAL
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import androidx.fragment.app.FragmentActivity
import com.miroren.twandroid.AppTest
import com.miroren.twandroid.LocalAuthType
import com.miroren.twandroid.PasswordSharedPreferencesPersister
import com.miroren.twandroid.PinManager
import com.miroren.twandroid.activity.PasswordChangeDialogFragment
import com.miroren.twandroid.activity.PinCreateActivity
import com.miroren.twandroid.activity.ResetPasswordActivity
import com.miroren.twandroid.auth.UserAuthType
import com.miroren.twandroid.databinding.ActivityPasswordChangeBinding
import com.miroren.twandroid.databinding.ActivityPasswordResetBinding
import com.miroren.twandroid.databinding.ActivityPinCreateBinding
import com.miroren.twandroid.nextStartedIntent
import com.miroren.twandroid.persisters.UserAccountSettingsPersisterImpl
import com.miroren.twandroid.settle
import com.miroren.twandroid.start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowFingerprintManager

/** ResetPasswordActivity opened by its intent: reset code, its check and the new password, with the server. */
class ResetPasswordTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Both fields are set by open, and each call to open replaces them with a new activity.
     */
    private lateinit var activity: FragmentActivity
    private lateinit var form: ActivityPasswordResetBinding

    private fun open() {
        activity = start(ResetPasswordActivity.newIntent(app, "alice")) as FragmentActivity
        form = ActivityPasswordResetBinding.bind(activity.contentRoot)
    }

    private fun requestCode() {
        form.editEmail.setText("alice@example.mil")
        form.buttonResetPassword.performClick()
        // The form switches to code entry once the server has issued a code. It does so by
        // enabling the code field and disabling the username field.
        settle { form.editCode.isEnabled && !form.editUsername.isEnabled }
    }

    private fun submitCode(code: String) {
        form.editCode.setText(code)
        form.buttonResetPassword.performClick()
    }

    /** Sets the new password in the dialog that a right code opens, and acknowledges the change. */
    private fun setNewPassword(password: String) {
        // The right code is read from the codes the loopback server issued. getValue throws if
        // none was issued.
        submitCode(server.resetCodes.getValue("alice"))
        var dialog: PasswordChangeDialogFragment? = null
        // The dialog fragment is added asynchronously, so the code polls until it is found by its
        // tag and has a view.
        settle { dialog = activity.supportFragmentManager.findFragmentByTag("changingPassword") as? PasswordChangeDialogFragment; dialog?.view != null }
        val change = ActivityPasswordChangeBinding.bind(dialog!!.requireView())
        assertEquals("Choose a new password for your account.", change.labelReason.text.toString())
        change.editNewPassword1.setText(password)
        change.editNewPassword2.setText(password)
        // The dialog showing before the press is passed to awaitAlert, because the alert that
        // confirms the change comes after it.
        val before = ShadowDialog.getLatestDialog()
        change.btnChangePassword.performClick()
        awaitAlert(before).press(BUTTON_NEUTRAL)
    }

    @Test
    fun resetsThePasswordWithACodeAndSetsUpAPin() {
        server.password = "forgotten"
        open()
        requestCode()
        setNewPassword("brand-new")
        assertEquals("brand-new", server.password)

        // A successful reset goes straight on to creating a PIN.
        val pinIntent = nextStartedIntent()!!
        assertEquals(PinCreateActivity::class.java.name, pinIntent.component!!.className)
        val pinScreen = start(pinIntent)
        ActivityPinCreateBinding.bind(pinScreen.contentRoot).run {
            editPin1.setText("2580"); editPin2.setText("2580"); buttonCreatePin.performClick()
        }
        latestDialog().press(BUTTON_POSITIVE)
        // The PIN screen's result is handed back to the reset activity explicitly, and this is
        // what lets the reset activity finish.
        shadowOf(activity).receiveResult(pinIntent, shadowOf(pinScreen).resultCode, null)

        assertTrue(activity.isFinishing)
        assertTrue(PinManager(app).checkPin("2580"))
        assertEquals(LocalAuthType.Pin, PasswordSharedPreferencesPersister.getLocalAuthType(app))
        val persister = PasswordSharedPreferencesPersister(app)
        assertEquals("brand-new", persister.get(persister.getDecryptionCipher()!!))
        val account = UserAccountSettingsPersisterImpl(app)
        assertEquals("alice", account.username)
        // The reset stores the username from the intent and a Full account type.
        assertEquals(UserAuthType.Full, account.userType)
    }

    @Test
    fun wrongCodeMissingFieldAndExpressUserAreRefused() {
        open()
        requestCode()
        submitCode("000000-wrong")
        assertEquals("The password could not be reset. Check the code and try again.", awaitAlert().message)
        // A wrong code clears the code field.
        assertEquals("", form.editCode.text.toString())

        open()
        // Pressing reset with an empty e-mail is refused before any request is sent. Dismissing
        // that alert leaves the activity open.
        form.buttonResetPassword.performClick()
        assertEquals("Email is required.", awaitAlert().message)
        latestDialog().press(BUTTON_NEUTRAL)
        assertFalse(activity.isFinishing)

        UserAccountSettingsPersisterImpl(app).userType = UserAuthType.Express
        open()
        // For an Express account the alert appears as soon as the screen opens, and its positive
        // button closes the screen.
        assertEquals("Your account cannot reset its password from this app. Please contact your administrator.", awaitAlert().message)
        latestDialog().press(BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withAFingerprintEnrolledTheBiometricChoiceFailsAndOffersTheChoiceAgain() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        // Fingerprint hardware with one enrolled print is what makes the biometric choice appear
        // after the reset.
        Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).apply { setIsHardwareDetected(true); setDefaultFingerprints(1) }
        open()
        requestCode()
        setNewPassword("brand-new")

        val choice = awaitAlert()
        // Choosing biometrics stores that type before saving the password fails.
        choice.press(BUTTON_POSITIVE)
        val failed = awaitAlert(choice)
        assertEquals("An error occurred: No Implementation for savePassword provided", failed.message)
        assertEquals(LocalAuthType.Biometric, PasswordSharedPreferencesPersister.getLocalAuthType(app))
        failed.press(BUTTON_NEUTRAL)
        // Once the failure is dismissed, two more alerts follow. The negative button on the last
        // one chooses a PIN, which starts PinCreateActivity and stores the Pin type.
        awaitAlert(failed).press(BUTTON_POSITIVE)
        awaitAlert().press(BUTTON_NEGATIVE)
        assertEquals(PinCreateActivity::class.java.name, nextStartedIntent()!!.component!!.className)
        assertEquals(LocalAuthType.Pin, PasswordSharedPreferencesPersister.getLocalAuthType(app))
    }
}
