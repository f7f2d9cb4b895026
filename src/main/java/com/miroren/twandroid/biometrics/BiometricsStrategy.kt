package com.miroren.twandroid.biometrics

import androidx.fragment.app.FragmentActivity
import com.miroren.twandroid.ITWGlobals
import com.miroren.twandroid.activity.PasswordChangeDialogFragment
import com.miroren.twandroid.auth.PasswordChangeReason
import rx.Single

/**
 * Pluggable way to unlock a stored password with biometrics and to save one.
 */
interface BiometricsStrategy {

    fun challengeBioAndRetreivePassword(activity: FragmentActivity): Single<String>

    /**
     * Default prompter that asks through the biometric challenge; an implementation may override
     * it, as DefaultBiometricsStrategy does by throwing.
     */
    fun passwordPrompter(activity: FragmentActivity): ITWGlobals.IPasswordPrompter = object : ITWGlobals.IPasswordPrompter {

        /**
         * Prompt the user with some kind of password entry prompt that they can either enter their password into
         * or cancel out of if they don't want to log in.
         *
         * Success of calling this method results in an expected password, regardless of the method used to ask for it.
         *
         * Failure results in an Exception indicating that the user chooses to abort the login process.
         *
         * @return the password entered by the user or an error if the prompt was cancelled.
         */
        override fun getPassword(): Single<String> {
            return challengeBioAndRetreivePassword(activity)
        }

        /**
         * If a password change is requested this method is called and will be used to present the user with a dialog
         * so that the UI appropriate to the way the user chose to authenticate can be used to complete or otherwise
         * engage the user in the password change process.
         *
         * The [password] is provided in order to satisfy the implementation of callbacks to the [PasswordChangeDialogFragment].
         *
         * @param password       The password that is to be changed.
         * @param reason         The reason for the password change.
         */
        override fun changePassword(password: String?, reason: PasswordChangeReason) {
            // Tag "changingPassword" matches the tag used by the other prompters.
            activity.supportFragmentManager.beginTransaction().apply {
                val passwordChangeDialog = PasswordChangeDialogFragment.newInstance(password, reason)
                add(passwordChangeDialog, "changingPassword")

                commit()
            }
        }
    }


    /**
     * Emits whether the save succeeded; on failure the handler may show a dialog and complete the
     * subscriber itself.
     */
    fun savePassword(
            activity: FragmentActivity,
            password: String,
            saveFailureHandler: BiometricsStrategySaveFailureHandler
    ): Single<Boolean>
}
