/*
 * Password prompter that hands the password request to the PIN prompt of LocalAuthFragment for the
 * given session. A password change is started by adding a dialog fragment to the activity.
 */
package com.miroren.twandroid.auth

import androidx.fragment.app.FragmentActivity
import com.miroren.twandroid.ITWGlobals
import com.miroren.twandroid.activity.LocalAuthFragment
import com.miroren.twandroid.activity.PasswordChangeDialogFragment
import rx.Single

class PinPasswordPrompter(private val session: ITWGlobals,
                          private val activity: FragmentActivity)
    : ITWGlobals.IPasswordPrompter {

    override fun getPassword(): Single<String> {
        return LocalAuthFragment.promptForPin(session, activity)
    }

    override fun changePassword(password: String?, reason: PasswordChangeReason) {
        activity.supportFragmentManager.beginTransaction().apply {
            val passwordChangeDialog = PasswordChangeDialogFragment.newInstance(password, reason)
            // The fragment is added by tag only, with no container, so it shows as a dialog.
            add(passwordChangeDialog, "changingPassword")

            commit()
        }
    }
}
