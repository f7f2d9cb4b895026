/*
 * Tests for the password change dialog against the loopback server. openPasswordChange opens the
 * form with an old password and a reason, and change fills it in and returns the alert that
 * follows. The server's password and its passwordChangeRefusal decide the outcome. A successful
 * change updates both the server and the locally stored, encrypted password.
 */
package com.miroren.twandroid.session

import android.content.DialogInterface.BUTTON_NEUTRAL
import android.view.View
import com.miroren.twandroid.AppTest
import com.miroren.twandroid.PasswordSharedPreferencesPersister
import com.miroren.twandroid.auth.PasswordChangeReason
import com.miroren.twandroid.twapi.ChangePasswordResultCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/**
 * The password change dialog, opened on the main screen as a password prompter opens it when the
 * server asks for a new password, changing the password with the server.
 */
class PasswordChangeTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun anExpiredPasswordIsChangedWithTheServer() {
        // The server accepts this password as the current one. The form is opened with the same
        // value.
        server.password = "old-secret"
        val form = openPasswordChange("old-secret", PasswordChangeReason.PasswordExpired)
        assertEquals("Your password has expired. Please choose a new password.", form.labelReason.text.toString())
        // When a reason is given, the current password comes with it, and the field is disabled so
        // the user cannot edit it.
        assertFalse(form.editCurrentPassword.isEnabled)

        val done = form.change("new-secret")
        assertEquals("Your password has been changed.", done.message)
        assertEquals("new-secret", server.password)
        val persister = PasswordSharedPreferencesPersister(app)
        // The new password is also stored locally. Reading it back needs the persister's
        // decryption cipher.
        assertEquals("new-secret", persister.get(persister.getDecryptionCipher()!!))
    }

    @Test
    fun refusalsAreShownAsTheAppMapsThem() {
        server.password = "old-secret"
        // With no reason, the reason label is hidden and the user must type the current password.
        val form = openPasswordChange(null)
        assertEquals(View.GONE, form.labelReason.visibility)
        assertTrue(form.editCurrentPassword.isEnabled)

        val wrongOld = form.change("new-secret", current = "guess")
        assertEquals("The current password is incorrect.", wrongOld.message)
        // A wrong current password clears that field for the next attempt.
        assertEquals("", form.editCurrentPassword.text.toString())
        // The alert is dismissed so that the next change starts from the form again.
        wrongOld.press(BUTTON_NEUTRAL)
        assertEquals("The new passwords do not match.", form.change("new-secret", "new-secrets", current = "old-secret").message)
        // Mismatched new passwords clear the first new-password field.
        assertEquals("", form.editNewPassword1.text.toString())

        // Each refusal code the server can send has its own message. NotAuthenticated is shown
        // with the same words as a wrong current password.
        mapOf(
            ChangePasswordResultCode.NewPasswordInadequate to "The new password is not secure enough. Please choose a stronger password.",
            ChangePasswordResultCode.NewPasswordHasBeenUsed to "You have used this password before. Please choose a new one.",
            ChangePasswordResultCode.NewPasswordContainsIllegalString to "The new password contains text that is not allowed, such as your username.",
            ChangePasswordResultCode.OtherFailure to "The password could not be changed. Please try again.",
            ChangePasswordResultCode.NotAuthenticated to "The current password is incorrect.",
        ).forEach { (refusal, shown) ->
            server.passwordChangeRefusal = refusal
            // The refusal's name is the assertion message, so a failure names the code that was
            // shown wrongly.
            assertEquals(refusal.name, shown, form.change("new-secret", current = "old-secret").message)
        }
        // No attempt in this test changed the server's password, whether it was refused locally or
        // by the server.
        assertEquals("old-secret", server.password)
    }
}
