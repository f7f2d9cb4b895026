/*
 * Runs a two-step password reset. First the user gives a username and email, and the activity asks
 * the auth API to send a reset code. On success it moves to the CodeRequested step, locks those
 * two fields and reveals the code field, so the next press sends username, email and code for
 * authentication. A one-time authentication arrives as an AuthenticationException and opens a
 * PasswordChangeDialogFragment. Its callbacks either finish the activity or store the new password
 * and begin local-auth setup by biometrics or PIN. A PublishSubject of in-progress flags drives a
 * progress dialog and field enabling, while currentStep decides what the continue action does and
 * which fields stay editable.
 */
package com.miroren.twandroid.activity

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.miroren.twandroid.DaggerHelper
import com.miroren.twandroid.ITWGlobals
import com.miroren.twandroid.LocalAuthType
import com.miroren.twandroid.PasswordSharedPreferencesPersister
import com.miroren.twandroid.PinManager
import com.miroren.twandroid.ProgressDialogSubscriber
import com.miroren.twandroid.ProspectiveLocalAuthType
import com.miroren.twandroid.R
import com.miroren.twandroid.auth.UserAuthType
import com.miroren.twandroid.biometrics.BiometricsStrategy
import com.miroren.twandroid.biometrics.BiometricsStrategySaveFailureHandler
import com.miroren.twandroid.databinding.ActivityPasswordResetBinding
import com.miroren.twandroid.persisters.UserAccountSettingsPersister
import com.miroren.twandroid.requests.AuthenticationException
import com.miroren.twandroid.rxUtils.addTo
import com.miroren.twandroid.rxUtils.subscribeUsing
import com.miroren.twandroid.twapi.AuthResultCode
import com.miroren.twandroid.twapi.TWAPIHelpers
import com.miroren.twandroid.twapi.TWAuthApi
import com.miroren.twandroid.twapi.models.auth.AuthWithPasswordResetPinRequest
import com.miroren.twandroid.twapi.models.auth.PasswordResetCodeRequest
import com.miroren.twandroid.utils.focusAndShowKeyboard
import javax.inject.Inject
import rx.SingleSubscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class ResetPasswordActivity : AppCompatActivity(), PasswordChangeDialogFragment.Callback {

    /**
     * These injected fields are filled by DaggerHelper at the start of onCreate, so touching them
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var session: ITWGlobals
    @Inject
    lateinit var api: TWAuthApi
    @Inject
    lateinit var accountSettingsPersister: UserAccountSettingsPersister
    @Inject
    lateinit var biometricsStrategy: BiometricsStrategy

    private lateinit var binding: ActivityPasswordResetBinding

    /**
     * Receives true when an API request subscribes and false on each notification. A
     * PublishSubject does not replay, so only subscribers already attached in onCreate see these
     * values.
     */
    private val requestInProgressSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val compositeSubscription = CompositeSubscription()

    /**
     * Assigned only in passwordChangeSucceeded; registerBiometrics and the PIN branch of
     * onActivityResult read it, so they must run after that callback or the lateinit read throws.
     */
    private lateinit var newPassword: String

    /**
     * Starts at Initial and is moved to CodeRequested only by displaySuccess; no code moves it
     * back.
     */
    private var currentStep = ResetPasswordStep.Initial

    enum class ResetPasswordStep {
        Initial,
        CodeRequested
    }

    /**
     * Next always moves focus to the email field, whichever field raised it. Send and Done take
     * the same path as the reset button, and returning false for other actions leaves them to the
     * default handling.
     */
    private val resetPasswordKeyboardListener = TextView.OnEditorActionListener { _, actionId, _ ->
        when (actionId) {
            EditorInfo.IME_ACTION_NEXT -> {
                binding.editEmail.focusAndShowKeyboard()
                true
            }
            EditorInfo.IME_ACTION_SEND, EditorInfo.IME_ACTION_DONE -> {
                continuePressed()
                true
            }
            else -> {
                false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerHelper.getModule().inject(this)

        binding = ActivityPasswordResetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both subscribers get false first through startWith, so the screen starts idle and
        // enabled. A true value, sent while a request runs, shows the progress dialog and disables
        // the fields. Both subscriptions join compositeSubscription and are released in onDestroy.
        requestInProgressSubject.startWith(false).subscribe(ProgressDialogSubscriber(this, getString(R.string.requesting_reset))).addTo(compositeSubscription)
        requestInProgressSubject.startWith(false).subscribe { isDone: Boolean -> setFieldsEnabled(!isDone) }.addTo(compositeSubscription)

        binding.buttonResetPassword.setOnClickListener { continuePressed() }
        binding.buttonCancel.setOnClickListener { finish() }
        // getUsername returns null when newIntent was called without a username, so the field
        // starts empty and onResume will focus it.
        binding.editUsername.setText(getUsername(intent))

        listOf(
            binding.editUsername,
            binding.editEmail,
            binding.editCode
        ).forEach { it.setOnEditorActionListener(resetPasswordKeyboardListener) }

        // Express users get a non-cancelable dialog whose only button finishes the activity, so
        // the reset form cannot be used behind it.
        if (accountSettingsPersister.isExpressUser) {
            AlertDialog.Builder(this).setTitle(R.string.not_authorized)
                .setMessage(R.string.not_authorized_message)
                .setPositiveButton(R.string.not_authorized_button) { _: DialogInterface?, _: Int -> finish() }
                .setCancelable(false)
                .create()
                .show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Focuses the first blank field in the order username, email, code. With a prefilled
        // username, focus lands on email; with all three filled, nothing is focused. isNullOrBlank
        // treats whitespace-only text as blank, unlike fieldHasValue.
        listOf(
            binding.editUsername,
            binding.editEmail,
            binding.editCode
        )
            .firstOrNull { it.text.isNullOrBlank() }
            ?.focusAndShowKeyboard()
    }

    override fun onDestroy() {
        // Unsubscribing first stops pending API callbacks from touching binding or opening dialogs
        // once the activity is gone.
        compositeSubscription.unsubscribe()
        super.onDestroy()
    }

    private fun setFieldsEnabled(enabled: Boolean) {
        // Username and email follow the flag only while in the Initial step. For example, after a
        // code has been requested, enabled=true still yields false here while the code field and
        // buttons become enabled.
        binding.editUsername.isEnabled = enabled && currentStep == ResetPasswordStep.Initial
        binding.editEmail.isEnabled = enabled && currentStep == ResetPasswordStep.Initial
        binding.editCode.isEnabled = enabled
        binding.buttonResetPassword.isEnabled = enabled
        binding.buttonCancel.isEnabled = enabled
    }

    /**
     * One entry point for the button and the keyboard listener; the current step picks the request
     * to send.
     */
    private fun continuePressed() {
        when (currentStep) {
            ResetPasswordStep.Initial -> requestPasswordResetCode()
            ResetPasswordStep.CodeRequested -> authenticateAndChangePassword()
        }
    }

    private fun authenticateAndChangePassword() {
        // The request is sent only when the code field has text; otherwise fieldHasValue shows the
        // required-field dialog and nothing else happens.
        if (fieldHasValue(binding.editCode, "Password Reset Code")) {
            val authWithPasswordResetToken = AuthWithPasswordResetPinRequest(
                appKey = accountSettingsPersister.appKey(),
                editUsername = binding.editUsername.text.toString(),
                editEmail = binding.editEmail.text.toString(),
                editCode = binding.editCode.text.toString()
            )

            // The call runs on the io scheduler and reports on the main thread. doOnEach clears
            // the in-progress flag and empties the code field after every notification, success or
            // error, so a rejected code has to be typed again.
            api.authWithPasswordResetPin(authWithPasswordResetToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { requestInProgressSubject.onNext(true) }
                .doOnEach {
                    requestInProgressSubject.onNext(false)
                    binding.editCode.setText("")
                }
                .subscribe(
                    {
                        // A one-time authentication arrives as an AuthenticationException, handled below
                    },
                    { error ->
                        val throwIt = { error: Throwable ->
                            AlertDialog.Builder(this)
                                .setTitle(R.string.error)
                                .setMessage(R.string.error_message_reset_password)
                                .setPositiveButton(R.string.ok) { _, _ ->
                                    binding.editCode.focusAndShowKeyboard()
                                }
                                .create()
                                .show()
                        }

                        // Only the AuthenticatedOneTimeOnly code opens the password change dialog.
                        // Every other AuthenticationException, and any other error, shows the
                        // fixed reset-error dialog, whose OK button refocuses the code field.
                        if (error is AuthenticationException) {
                            when (error.code) {
                                AuthResultCode.AuthenticatedOneTimeOnly -> {
                                    // The fragment is added under the tag "changingPassword" and
                                    // reports back through the Callback methods this class
                                    // implements, passwordChangeCanceled and
                                    // passwordChangeSucceeded.
                                    supportFragmentManager.beginTransaction().apply {
                                        add(PasswordChangeDialogFragment.newForgotPasswordInstance(), "changingPassword")
                                        commit()
                                    }
                                }
                                else -> throwIt(error)
                            }
                        } else {
                            throwIt(error)
                        }
                    }
                ).addTo(compositeSubscription)
        }
    }

    private fun requestPasswordResetCode() {
        // The && short-circuits, so with both fields empty only the Username dialog appears; the
        // Email check runs only once the username has text.
        if (fieldHasValue(binding.editUsername, "Username") && fieldHasValue(binding.editEmail, "Email")) {

            val resetTokenRequest = PasswordResetCodeRequest(
                binding.editUsername.text.toString(),
                binding.editEmail.text.toString()
            )

            // On success displaySuccess moves to the code step. On failure, the text from
            // TWAPIHelpers.getRedactedError is shown in an error dialog.
            api.requestPasswordResetCode(resetTokenRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { requestInProgressSubject.onNext(true) }
                .doOnEach { requestInProgressSubject.onNext(false) }
                .subscribe(
                    { displaySuccess() },
                    { throwable: Throwable ->
                        displayError(TWAPIHelpers.getRedactedError(throwable))
                    }
                ).addTo(compositeSubscription)
        }
    }

    override fun passwordChangeCanceled() {
        finish()
    }

    override fun passwordChangeSucceeded(newPassword: String) {
        this.newPassword = newPassword
        // Saves the username from the edit field, which stays locked once a code has been
        // requested.
        accountSettingsPersister.username = binding.editUsername.text.toString()
        // The stored PIN is cleared before local auth is set up again, so the next step starts
        // without an old PIN in place.
        val pinManager = PinManager(this)
        pinManager.clearPin()

        createLocalAuth()
    }

    private fun createLocalAuth() {
        // A choice between biometrics and PIN is offered only when the prospective type is
        // Biometric; any other value goes straight to PIN creation. In each branch the local auth
        // type is recorded right after registration starts, before its outcome is known.
        if (PasswordSharedPreferencesPersister.getProspectiveLocalAuthenticationType(this) == ProspectiveLocalAuthType.Biometric) {
            AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_choose_security_method)
                .setPositiveButton(R.string.dialog_button_biometrics) { _, _ ->
                    registerBiometrics()
                    PasswordSharedPreferencesPersister.setLocalAuthType(
                        this,
                        LocalAuthType.Biometric
                    )
                }
                .setNegativeButton(R.string.dialog_button_pin) { _, _ ->
                    registerPin()
                    PasswordSharedPreferencesPersister.setLocalAuthType(this, LocalAuthType.Pin)
                }
                .create()
                .show()
        } else {
            registerPin()
            PasswordSharedPreferencesPersister.setLocalAuthType(this, LocalAuthType.Pin)
        }
    }

    /**
     * Try again reruns createLocalAuth, including the biometrics-or-PIN choice. The cancel button
     * only closes the dialog.
     */
    private fun createAuthFailed() {
        AlertDialog.Builder(this)
            .setTitle(R.string.dialog_auth_creation_failed_title)
            .setMessage(R.string.dialog_auth_creation_failed_bypassable_message)
            .setPositiveButton(R.string.action_try_again) { _, _ ->
                createLocalAuth()
            }
            .setNegativeButton(R.string.action_cancel) { _, _ ->

            }
            .create()
            .show()
    }

    /**
     * The one success exit for both the biometric and the PIN path.
     */
    private fun createAuthSucceeded() {
        accountSettingsPersister.userType = UserAuthType.Full
        finish()
    }

    private fun registerBiometrics() {
            // The failure handler forwards any save exception to failureSubscriber.onError, so
            // save failures reach the error branch below. A true result completes setup and false
            // goes to createAuthFailed.
            biometricsStrategy.savePassword(
                this,
                newPassword,
                object : BiometricsStrategySaveFailureHandler {
                    override fun showSaveFailedDialog(
                        activity: FragmentActivity,
                        exception: Exception,
                        failureSubscriber: SingleSubscriber<in Boolean>
                    ) {
                        failureSubscriber.onError(exception)
                    }
                }
            ).subscribeUsing(
            {
                if (it) {
                    createAuthSucceeded()
                } else {
                    createAuthFailed()
                }
            },
            {
                // BiometricAuthenticationException codes not covered by the comments below are
                // shown with their number and message, and any other throwable with the generic
                // error text. OK leads to createAuthFailed so the user can retry.
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.dialog_biometrics_error_title))
                    .setMessage(
                        if (it is BiometricAuthenticationException) {
                            when (it.errorNumber) {
                                // Too many attempts
                                7 -> getString(R.string.too_many_attempts_alt_explanation)

                                // Too many attempts, biometrics locked
                                9 -> getString(R.string.fingerprint_locked)
                                else -> getString(
                                    R.string.biometric_auth_exception,
                                    it.errorNumber,
                                    it.localizedMessage
                                )
                            }
                        } else {
                            getString(R.string.generic_error, it.localizedMessage)
                        }
                    )
                    .setNeutralButton(R.string.ok) { _, _ ->
                        createAuthFailed()
                    }
                    .show()
                Timber.d(it, "Couldn't use biometric auth")
            }
        ).addTo(compositeSubscription)
    }

    private fun registerPin() {
        val intent = PinCreateActivity.newIntent(this)
        // The outcome comes back through onActivityResult under PIN_CREATE_REQUEST_CODE.
        startActivityForResult(intent, PIN_CREATE_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            PIN_CREATE_REQUEST_CODE -> {
                // Only RESULT_OK saves newPassword, without asking for local auth again, and
                // completes setup. Any other result, including leaving the PIN screen, goes to
                // createAuthFailed. Other request codes are ignored.
                if (resultCode == Activity.RESULT_OK) {
                    val passwordPersister = PasswordSharedPreferencesPersister(this@ResetPasswordActivity)
                    passwordPersister.savePasswordWithoutRequestingLocalAuth(newPassword)

                    createAuthSucceeded()
                } else {
                    Timber.d("PIN save canceled")
                    createAuthFailed()
                }
            }
        }
    }

    private fun fieldHasValue(field: EditText, fieldName: String): Boolean {
        // Only empty text counts as missing, so whitespace-only input passes. Pressing OK on the
        // dialog closes only the dialog and focuses the missing field.
        if (field.text == null || field.text.isEmpty()) {
            // fieldName fills the placeholder in the field_required string, such as "Email".
            AlertDialog.Builder(this).setTitle(R.string.required_fields)
                .setMessage(getString(R.string.field_required, fieldName))
                .setNeutralButton(R.string.ok) { _: DialogInterface?, _: Int -> field.focusAndShowKeyboard() }
                .show()
            return false
        }
        return true
    }

    private fun displaySuccess() {
        // The step must change first. In the request chain, doOnEach runs before this success
        // handler and calls setFieldsEnabled(true) while the step is still Initial, which
        // re-enables username and email. The two explicit disables below undo that, and from now
        // on setFieldsEnabled keeps them locked.
        currentStep = ResetPasswordStep.CodeRequested
        binding.editUsername.isEnabled = false
        binding.editEmail.isEnabled = false
        binding.inputCode.visibility = View.VISIBLE
        binding.editCode.visibility = View.VISIBLE
        binding.textCodeInstructions.visibility = View.VISIBLE
        binding.editCode.focusAndShowKeyboard()
    }

    private fun displayError(message: String) {
        AlertDialog.Builder(this)
            .setTitle(R.string.password_reset_error_dialog_title)
            .setMessage(message)
            .setNeutralButton(R.string.ok, null)
            .show()
    }

    companion object {
        /**
         * Identifies the PinCreateActivity result in onActivityResult.
         */
        private const val PIN_CREATE_REQUEST_CODE = 1

        private const val USERNAME = "username"
        private fun getUsername(intent: Intent): String? = intent.getStringExtra(USERNAME)

        fun newIntent(context: Context, username: String? = null): Intent {
            return Intent(context, ResetPasswordActivity::class.java).apply {
                // The extra is added only for a non-null username, so getUsername returns null
                // when none was given.
                username?.let { putExtra(USERNAME, it) }
            }
        }
    }
}
