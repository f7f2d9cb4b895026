/*
 * Asks for a password with a plain alert dialog that holds a masked text field, and reports the
 * answer through an rx Single. A password change is started by adding a dialog fragment. The
 * Single does nothing until it is subscribed, and each subscription builds and shows its own
 * dialog.
 */
package com.miroren.twandroid.auth

import android.app.AlertDialog
import android.text.InputType
import android.view.WindowManager
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.miroren.twandroid.ITWGlobals
import com.miroren.twandroid.R
import com.miroren.twandroid.activity.PasswordChangeDialogFragment
import com.miroren.twandroid.persisters.UserAccountSettingsPersisterImpl
import rx.Single

open class StandardPasswordPrompter(private val activity: FragmentActivity) : ITWGlobals.IPasswordPrompter {

    companion object {

        const val PASSWORD_CHANGE_DIALOG = "passwordChangeDialogFragment"
    }

    override fun getPassword(): Single<String> {
        // The username for the title is read on the subscribing thread, before the work moves to
        // the UI thread.
        return Single.create<String> { subscriber ->
            val username = UserAccountSettingsPersisterImpl(activity).username

            // Views and dialogs must be built on the UI thread, and the subscription may happen on
            // another thread.
            activity.runOnUiThread {
                val editPassword = EditText(activity).apply {
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    id = R.id.editPassword
                }

                // Both the Cancel button and cancelling the dialog fail the Single with the same
                // error. Go succeeds with the field's text, which may be empty.
                AlertDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.password_prompt, username))
                        .setView(editPassword)
                        .setNegativeButton(R.string.action_cancel) { _, _ -> subscriber.onError(RuntimeException("Could not authenticate")) }
                        .setOnCancelListener { _ -> subscriber.onError(RuntimeException("Could not authenticate")) }
                        .setPositiveButton(R.string.action_go) { _, _ -> subscriber.onSuccess(editPassword.text.toString()) }
                        .create()
                        .apply {
                            // Asks for the soft keyboard to open with the dialog so the user can
                            // type at once.
                            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                            show()
                            editPassword.requestFocus()
                        }
            }
        }
    }

    /**
     * Here the password is non-null, unlike the nullable parameter in the PIN prompter.
     */
    override fun changePassword(password: String, reason: PasswordChangeReason) {
        activity.supportFragmentManager.beginTransaction().apply {
            val passwordChangeDialog = PasswordChangeDialogFragment.newInstance(password, reason)
            add(passwordChangeDialog, "changingPassword")

            commit()
        }
    }
}
