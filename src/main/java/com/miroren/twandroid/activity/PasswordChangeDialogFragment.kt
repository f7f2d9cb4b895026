/*
 * Shows a dialog that the user cannot cancel, where they enter the current password and the new
 * one twice. It then sends either an ordinary password change request or a reset-code request,
 * depending on the reason stored in the fragment arguments. Callers build it through the companion
 * factories, which store an optional old password and a reason. onCreateView injects dependencies
 * and inflates the binding, and onViewCreated reads those arguments to set the reason label and
 * lock the old-password field. Pressing change disables the controls, runs the request on an IO
 * thread, and handles the result on the main thread with an alert. A hosting activity that
 * implements Callback is told about a cancel or a success.
 */
package com.miroren.twandroid.activity

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.miroren.twandroid.DaggerHelper
import com.miroren.twandroid.PasswordSharedPreferencesPersister
import com.miroren.twandroid.ProgressDialogSubscriber
import com.miroren.twandroid.R
import com.miroren.twandroid.auth.PasswordChangeReason
import com.miroren.twandroid.databinding.ActivityPasswordChangeBinding
import com.miroren.twandroid.rxUtils.allowReAuth
import com.miroren.twandroid.twapi.ChangePasswordRequest
import com.miroren.twandroid.twapi.ChangePasswordResponse
import com.miroren.twandroid.twapi.ChangePasswordResultCode
import com.miroren.twandroid.twapi.TWAPIHelpers
import com.miroren.twandroid.twapi.TWAuthApi
import com.miroren.twandroid.twapi.models.auth.ChangePasswordAfterResetCodeRequest
import com.miroren.twandroid.utils.focusAndShowKeyboard
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject

class PasswordChangeDialogFragment : DialogFragment() {
    /**
     * Filled by DaggerHelper in onCreateView, so it is only usable once the view has been created.
     */
    @Inject
    lateinit var api: TWAuthApi

    /**
     * Assigned in onCreateView; every other method reads it, so all of them depend on the view
     * already existing.
     */
    private lateinit var binding: ActivityPasswordChangeBinding

    /**
     * Carries in-progress flags to the ProgressDialogSubscriber attached in onCreateView.
     * changePasswordPressed pushes true when the request is subscribed and false on each
     * notification after that.
     */
    private val requestInProgressSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    /**
     * Becomes true when an old-password argument exists or the reason is ForgotPassword.
     * setControlsEnabled checks it, so re-enabling the controls after a request never unlocks the
     * field.
     */
    private var lockOldPassword = false
    /**
     * Kept from onViewCreated so that changePasswordPressed can pick which API call to make.
     */
    private var reason: PasswordChangeReason? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any non-null argument prefills the field and locks it, including the one
        // newForgotPasswordInstance passes. Focus moves to the first new-password field because
        // the old one needs no typing.
        getCurrentPasswordArgument(arguments)?.let { oldPasswordArgument ->
            binding.editCurrentPassword.setText(oldPasswordArgument)
            binding.editNewPassword1.requestFocus()
            lockOldPassword = true
        }

        reason = getChangeReason(arguments)
        // getChangeReason never returns null. NotSpecified falls through to else, which hides the
        // label.
        when (reason) {
            PasswordChangeReason.OneTimePassword -> {
                binding.labelReason.setText(R.string.one_time_password_error)
                binding.labelReason.visibility = View.VISIBLE
            }

            // Both expiry reasons share one message.
            PasswordChangeReason.PasswordExpired, PasswordChangeReason.BypassablePasswordExpired -> {
                binding.labelReason.setText(R.string.expired_password_error)
                binding.labelReason.visibility = View.VISIBLE
            }

            PasswordChangeReason.ForgotPassword -> {
                binding.labelReason.setText(R.string.forgot_password_reason)
                binding.labelReason.visibility = View.VISIBLE
                // The forgot-password request ignores the old password, so the field stays locked
                // even though it was already locked by the prefilled argument.
                lockOldPassword = true
            }

            else -> {
                binding.labelReason.visibility = View.GONE
            }
        }

        // The current password field is locked when it was prefilled or the password was forgotten.
        if (lockOldPassword) {
            binding.editCurrentPassword.isEnabled = false
        }

        binding.buttonCancel.setOnClickListener { _ ->
            cancelPressed()
        }

        binding.btnChangePassword.setOnClickListener { _ ->
            changePasswordPressed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreate(savedInstanceState)

        // Injection has to come before changePasswordPressed uses api.
        DaggerHelper.getModule().inject(this)
        binding = ActivityPasswordChangeBinding.inflate(layoutInflater, container, false)

        // startWith(false) gives the subscriber an initial idle state before any request is made.
        requestInProgressSubject
            .startWith(false)
            .subscribe(ProgressDialogSubscriber(requireContext(), getString(R.string.changing_password)))

        // Back presses and outside touches do not close the dialog; only the cancel button or the
        // success alert's OK button calls dismiss.
        isCancelable = false

        return binding.root
    }

    /**
     * Dismisses first, then notifies the activity, but only if it implements Callback; otherwise
     * the dialog simply closes.
     */
    fun cancelPressed() {
        dismiss()

        val callback = activity as? Callback
        callback?.passwordChangeCanceled()
    }

    /**
     * Runs on the main thread because of observeOn. Controls are re-enabled before the alert so
     * that the focus calls in the error branches can act on enabled fields. Each failure code
     * clears the fields it concerns and refocuses one of them when OK is tapped.
     */
    private fun requestSucceeded(changePasswordResponse: ChangePasswordResponse) {
        setControlsEnabled(true)

        when (changePasswordResponse.code) {
            ChangePasswordResultCode.Success -> {
                // The field still holds the password that was sent, because the controls stayed
                // disabled during the request.
                val passwordManager = PasswordSharedPreferencesPersister(requireContext())
                passwordManager.savePasswordWithoutRequestingLocalAuth(binding.editNewPassword1.getText().toString())
                displaySuccess(getString(R.string.password_changed_successfully))
            }

            ChangePasswordResultCode.NewPasswordInadequate -> {
                binding.editNewPassword1.setText("")
                binding.editNewPassword2.setText("")
                displayError(getString(R.string.password_not_secure_enough)) {
                    binding.editNewPassword1.focusAndShowKeyboard()
                }
            }

            ChangePasswordResultCode.NewPasswordsDontMatch -> {
                binding.editNewPassword1.setText("")
                binding.editNewPassword2.setText("")
                displayError(getString(R.string.new_passwords_do_not_match)) {
                    binding.editNewPassword1.focusAndShowKeyboard()
                }
            }

            // A missing authentication is reported the same way as a wrong old password.
            ChangePasswordResultCode.NotAuthenticated, ChangePasswordResultCode.OldPasswordIncorrect -> {
                binding.editCurrentPassword.setText("")
                displayError(getString(R.string.old_password_incorrect)) {
                    binding.editCurrentPassword.focusAndShowKeyboard()
                }
            }

            ChangePasswordResultCode.NewPasswordHasBeenUsed -> {
                binding.editNewPassword1.setText("")
                binding.editNewPassword2.setText("")
                displayError(getString(R.string.password_already_used)) {
                    binding.editNewPassword1.focusAndShowKeyboard()
                }
            }

            ChangePasswordResultCode.NewPasswordContainsIllegalString -> {
                binding.editNewPassword1.setText("")
                binding.editNewPassword2.setText("")
                displayError(getString(R.string.password_contains_illegal_string)) {
                    binding.editNewPassword1.focusAndShowKeyboard()
                }
            }

            // For unknown failures the fields are kept and no focus change happens.
            ChangePasswordResultCode.OtherFailure -> {
                displayError(getString(R.string.password_change_unknown_error))
            }
        }
    }

    /**
     * Transport or API errors keep the inputs as they are and show the redacted message from
     * TWAPIHelpers.
     */
    private fun requestFailed(throwable: Throwable) {
        setControlsEnabled(true)
        displayError(TWAPIHelpers.getRedactedError(throwable))
    }

    /**
     * The three fields are read right after disabling the controls, so the request carries exactly
     * what was shown.
     */
    fun changePasswordPressed() {
        setControlsEnabled(false)

        val oldPassword = binding.editCurrentPassword.getText().toString()
        val newPassword1 = binding.editNewPassword1.getText().toString()
        val newPassword2 = binding.editNewPassword2.getText().toString()

        // For ForgotPassword only the two new passwords are sent; the old-password field is
        // ignored. The call is subscribed on the IO scheduler and observed on the main thread.
        // doOnSubscribe emits true, and doOnEach emits false on a response, an error or
        // completion, so the progress state is cleared on both the success path and the failure
        // path.
        allowReAuth<ChangePasswordResponse>(activity as FragmentActivity) {
            if (reason == PasswordChangeReason.ForgotPassword) {
                api.changePasswordAfterResetCode(
                    ChangePasswordAfterResetCodeRequest(
                        newPassword1,
                        newPassword2
                    )
                )
            } else {
                api.changePassword(
                    ChangePasswordRequest(
                        oldPassword,
                        newPassword1,
                        newPassword2
                    )
                )
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { requestInProgressSubject.onNext(true) }
            .doOnEach { requestInProgressSubject.onNext(false) }
            .subscribe({ requestSucceeded(it) }, { requestFailed(it) })
    }

    /**
     * OK dismisses the fragment, then hands the new password from the field to Callback if the
     * activity implements it.
     */
    private fun displaySuccess(message: String) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.password_changed)
            .setMessage(message)
            .setNeutralButton(R.string.ok) { _, _ ->
                dismiss()

                val callback = activity as? Callback
                callback?.passwordChangeSucceeded(binding.editNewPassword1.getText().toString())
            }
            .show()
    }

    /**
     * afterDismiss runs when OK is tapped; the result handler uses it to put focus back into a
     * cleared field.
     */
    private fun displayError(message: String, afterDismiss: (() -> Unit)? = null) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.password_not_changed)
            .setMessage(message)
            .setNeutralButton(R.string.ok) { _, _ ->
                afterDismiss?.invoke()
            }
            .show()
    }

    private fun setControlsEnabled(isEnabled: Boolean) {
        // For example, with lockOldPassword true and isEnabled true, the current-password field
        // stays disabled while everything else turns on.
        binding.editCurrentPassword.isEnabled = if (lockOldPassword) false else isEnabled
        binding.editNewPassword1.isEnabled = isEnabled
        binding.editNewPassword2.isEnabled = isEnabled

        binding.buttonCancel.isEnabled = isEnabled
        binding.btnChangePassword.isEnabled = isEnabled
    }

    companion object {
        /**
         * newInstance stores this as the old-password argument, so the field is filled and locked.
         * The reset-code request never reads it.
         */
        private const val FORGOT_PASSWORD = "IGNOREME"
        private const val CURRENT_PASSWORD = "currentPassword"
        private const val CHANGE_REASON = "changeReason"

        const val fragmentTag = "changingPassword"

        /**
         * Uses NotSpecified, so the reason label is hidden. A null oldPassword leaves the
         * current-password field editable.
         */
        fun newInstance(oldPassword: String?) = newInstance(
            oldPassword,
            PasswordChangeReason.NotSpecified
        )

        fun newInstance(oldPassword: String?, reason: PasswordChangeReason): PasswordChangeDialogFragment {
            val fragment = PasswordChangeDialogFragment()

            val arguments = Bundle()
            // A null password stores no key, so getCurrentPasswordArgument returns null and the
            // field stays unlocked.
            oldPassword?.let { arguments.putString(CURRENT_PASSWORD, it) }
            arguments.putSerializable(CHANGE_REASON, reason)
            fragment.arguments = arguments

            return fragment
        }

        fun newForgotPasswordInstance(): PasswordChangeDialogFragment {
            return newInstance(
                FORGOT_PASSWORD,
                PasswordChangeReason.ForgotPassword
            )
        }

        private fun getCurrentPasswordArgument(arguments: Bundle?): String? {
            return arguments?.getString(CURRENT_PASSWORD)
        }

        /**
         * With no arguments at all this returns NotSpecified; the factories always store a reason.
         */
        private fun getChangeReason(arguments: Bundle?): PasswordChangeReason {
            return arguments?.let { it.getSerializable(CHANGE_REASON) as PasswordChangeReason }
                ?: PasswordChangeReason.NotSpecified
        }
    }

    /**
     * Implemented by the hosting activity; both methods are called after the dialog is dismissed.
     */
    interface Callback {
        fun passwordChangeCanceled()
        fun passwordChangeSucceeded(newPassword: String)
    }
}
