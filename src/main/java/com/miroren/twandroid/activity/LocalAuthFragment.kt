/*
 * Gates an action behind a re-authentication step chosen by the stored local auth type: a network
 * password prompt, a PIN dialog, or a biometric challenge that unlocks the stored password. The
 * companion's getReauthObservable picks the step and yields a password string, using promptForPin
 * and reauthnetwork for the individual paths; a forgotten PIN goes through reauthToRecreatePin to
 * the PIN reset screen. getInstance finds or adds the fragment by tag; authenticate runs the step
 * for a callback, while authenticateCompletable also sends the result to the auth API as a
 * password or device login. Dependencies are injected in the initializer, before any method can
 * run.
 */
package com.miroren.twandroid.activity

import android.app.AlertDialog
import android.app.ProgressDialog
import android.text.InputType
import android.view.WindowManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.miroren.twandroid.DaggerHelper
import com.miroren.twandroid.ITWGlobals
import com.miroren.twandroid.LocalAuthType
import com.miroren.twandroid.PasswordSharedPreferencesPersister
import com.miroren.twandroid.PinManager
import com.miroren.twandroid.R
import com.miroren.twandroid.auth.AuthTokenHolder
import com.miroren.twandroid.biometrics.BiometricsStrategy
import com.miroren.twandroid.persisters.UserAccountSettingsPersister
import com.miroren.twandroid.rxUtils.subscribeUsing
import com.miroren.twandroid.twapi.AuthTokenExpiredException
import com.miroren.twandroid.twapi.AuthenticateDeviceRequest
import com.miroren.twandroid.twapi.GlobalPermission
import com.miroren.twandroid.twapi.LoginRequest
import com.miroren.twandroid.twapi.TWAPIHelpers
import com.miroren.twandroid.twapi.TWAuthApi
import com.miroren.twandroid.twapi.framework.GlobalPermissionsRepo
import com.miroren.twandroid.twapi.framework.RepoUiHelper
import javax.inject.Inject
import rx.Completable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class LocalAuthFragment : Fragment() {

    @Inject lateinit var authTokenHolder: AuthTokenHolder
    @Inject lateinit var biometricsStrategy: BiometricsStrategy
    @Inject lateinit var permissionRepo: GlobalPermissionsRepo
    @Inject lateinit var session: ITWGlobals
    @Inject lateinit var authApi: TWAuthApi
    @Inject lateinit var accountSettingsPersister: UserAccountSettingsPersister

    init {
        // Injection runs at construction, so the fields are set even before attachment, but
        // methods using requireActivity or requireContext still need the fragment attached.
        DaggerHelper.getModule().inject(this)
    }

    companion object {
        private const val TAG = "LocalAuthFragment"

        @JvmStatic
        fun getInstance(fragmentManager: FragmentManager): LocalAuthFragment {
            // An instance already registered under TAG is reused; otherwise a new one is added and
            // returned at once, before the asynchronous commit has executed.
            val fragment = fragmentManager.findFragmentByTag(TAG) as? LocalAuthFragment
                ?: LocalAuthFragment().also {
                    fragmentManager.beginTransaction().add(it, TAG).commit()
                }

            return fragment
        }

        @JvmStatic
        fun getReauthObservable(session: ITWGlobals, activity: FragmentActivity, biometricsStrategy: BiometricsStrategy): Single<String> {
            // None asks for the account password over the network, Pin shows the PIN dialog, and
            // Biometric falls back to the network prompt only for recoverable biometric errors;
            // any other biometric error is passed on unchanged.
            val obs = when (PasswordSharedPreferencesPersister.getLocalAuthType(activity)) {
                LocalAuthType.None -> Companion.reauthnetwork(session, activity)
                LocalAuthType.Pin -> promptForPin(session, activity)
                LocalAuthType.Biometric -> biometricsStrategy.challengeBioAndRetreivePassword(activity)
                    .onErrorResumeNext {
                        if (it is BiometricAuthenticationException && it.isRecoverable())
                            reauthnetwork(session, activity)
                        else
                            Single.error(it)
                    }

            }

            return obs
        }

        @JvmStatic
        fun promptForPin(session: ITWGlobals, fragmentActivity: FragmentActivity): Single<String> {
            // Succeeds with the decrypted stored password once a correct PIN is entered. Cancel,
            // back-out, or dismissing the incorrect-PIN alert fails it with
            // AuthTokenExpiredException(-1); the Forgot PIN button emits nothing to this
            // subscriber and starts the PIN reset flow instead.
            return Single.create(Single.OnSubscribe<String> { s ->

                val input = EditText(fragmentActivity)
                input.isSingleLine = true
                // Combining the number class with the password variation gives a digit keypad and
                // masks what is typed.
                input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                input.id = R.id.editCurrentPin

                val dialog = AlertDialog.Builder(fragmentActivity)
                    .setTitle("Enter PIN")
                    .setView(input)
                    .setPositiveButton("Go"
                    ) { dialog, _ ->
                        val pinManager = PinManager(fragmentActivity)
                        if (pinManager.checkPin(input.text.toString())) {
                            val persister = PasswordSharedPreferencesPersister(fragmentActivity)
                            val cipher = persister.getDecryptionCipher()
                            dialog.dismiss()
                            // The non-null assertion throws if the persister has no decryption
                            // cipher, so a stored password is expected whenever a PIN is set.
                            s.onSuccess(persister.get(cipher!!))
                        } else {
                            AlertDialog.Builder(fragmentActivity)
                                .setTitle("Incorrect PIN")
                                .setMessage("The PIN you have entered is not correct.")
                                .setNeutralButton("OK", null)
                                .setOnDismissListener { s.onError(AuthTokenExpiredException(-1)) }
                                .show()
                        }
                    }
                    .setNegativeButton(R.string.action_cancel) { _, _ -> s.onError(AuthTokenExpiredException(-1)) }
                    .setOnCancelListener { s.onError(AuthTokenExpiredException(-1)) }
                    .setNeutralButton("Forgot PIN") { _, _ ->
                        reauthToRecreatePin(session, fragmentActivity)
                    }
                    .create()

                // The keyboard opens together with the dialog; requesting focus is posted so it
                // runs after the input is attached to the shown window.
                dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                dialog.show()
                input.post { input.requestFocus() }
            })
                .subscribeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Fire-and-forget: the caller gets no handle. Success opens the PIN reset screen; failure
         * shows the redacted error in an alert.
         */
        private fun reauthToRecreatePin(session: ITWGlobals, fragmentActivity: FragmentActivity) {
            session.reauthenticate(PasswordPrompterFactory.create(fragmentActivity))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribeUsing(
                {
                    fragmentActivity.startActivity(PinCreateActivity.newResetPinIntent(fragmentActivity))
                }, {
                    AlertDialog.Builder(fragmentActivity)
                        .setTitle(R.string.could_not_verify_password)
                        .setMessage(TWAPIHelpers.getRedactedError(it))
                        .setNeutralButton(R.string.ok, null).show()
                }
            )
        }

        /**
         * The re-authentication runs on a new thread and delivers on the main thread, keeping only
         * the second component of its result as the password string.
         */
        private fun reauthnetwork(session: ITWGlobals, fragmentActivity: FragmentActivity): Single<String> {
            return session.reauthenticate(PasswordPrompterFactory.create(fragmentActivity))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.second }
        }
    }

    /**
     * Errors are only logged, so onSuccess is never called after a failed or cancelled step; the
     * password value itself is discarded.
     */
    fun authenticate(onSuccess: () -> Unit) {
        getReauthObservable(session, requireActivity(), biometricsStrategy)
            .subscribe(
                { onSuccess() },
                { Timber.d(it, "Error during LocalAuthFragment.authenticate") }
            )
    }

    fun authenticateCompletable(): Completable {
        val authWithPassword: Single<String> = when (PasswordSharedPreferencesPersister.getLocalAuthType(requireActivity())) {
            // With no local auth, permissions decide whether a password is needed; the progress
            // dialog is shown and dismissed through the RepoUiHelper callbacks while they load.
            // Built on the main thread, as the helper shows a dialog and re-authentication may
            // start on the thread where a request failed.
            LocalAuthType.None -> Single.defer { permissionRepo.getPermissionsSingle(object : RepoUiHelper {
                // Holds the progress dialog between the two callbacks; it is reset to null so a
                // repeated finish call does nothing.
                var dialog: ProgressDialog? = null

                override fun startingLongWork() {
                    dialog = ProgressDialog(requireContext()).apply {
                        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                        setTitle("Loading permissions...")
                        setCancelable(false)
                        isIndeterminate = true
                        show()
                    }
                }

                override fun finishedLongWork() {
                    dialog?.dismiss()
                    dialog = null
                }
            }) }.subscribeOn(AndroidSchedulers.mainThread()).flatMap { perms ->
                if (perms.contains(GlobalPermission.IssueAlerts)) {
                    reauthnetwork(session, requireActivity())
                } else {
                    // users without issue alerts need no authentication step
                    Single.just("")
                }
            }

            LocalAuthType.Pin -> promptForPin(session, requireActivity())
            LocalAuthType.Biometric -> biometricsStrategy.challengeBioAndRetreivePassword(requireActivity())
                .onErrorResumeNext {
                    if (it is BiometricAuthenticationException && it.isRecoverable()) {
                        reauthnetwork(session, requireActivity())
                    } else {
                        Single.error(it)
                    }
                }
        }

        return authWithPassword
            .flatMap { passwordStr ->
                val username = accountSettingsPersister.username ?: throw IllegalStateException("username not persisted")
                val deviceId = accountSettingsPersister.deviceId ?: throw IllegalStateException("deviceId not persisted")
                // Express users authenticate by device id and app key only, so the password from
                // the step above is not sent.
                if (accountSettingsPersister.isExpressUser) {
                    authApi.authenticateWithDeviceId(AuthenticateDeviceRequest(deviceId, accountSettingsPersister.appKey(), username))
                } else {
                    authApi.authenticate(LoginRequest(username, passwordStr, accountSettingsPersister.appKey(), deviceId))
                        .onErrorResumeNext {
                            PasswordPrompterFactory.create(requireActivity()).password
                                .subscribeOn(Schedulers.io())
                                .flatMap { freshPassword ->
                                    authApi.authenticate(LoginRequest(username, freshPassword, accountSettingsPersister.appKey(), deviceId))
                                        .doOnSuccess { PasswordSharedPreferencesPersister(requireContext()).savePasswordWithoutRequestingLocalAuth(freshPassword) }
                                        .subscribeOn(Schedulers.io())
                                }
                        }
                }
                    .subscribeOn(Schedulers.io())
            }
            .subscribeOn(Schedulers.io())
            .toCompletable()
    }
}
