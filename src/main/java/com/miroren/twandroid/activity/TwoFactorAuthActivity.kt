/*
 * Runs the unlock-code screen. It sends the trimmed code to the server on submit and acts on the
 * result code it gets back. requestInProgressSubject links the request to a progress dialog: the
 * request pushes true when it starts and false on its first event, and the dialog subscriber shows
 * or hides to match. A Success records the step through a TwoFactorAuthManager and restarts
 * start-up, while refusals and errors only show a dialog so the user can try again.
 */
package com.miroren.twandroid.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.miroren.twandroid.AppBehaviorDetails
import com.miroren.twandroid.DaggerHelper
import com.miroren.twandroid.ProgressDialogSubscriber
import com.miroren.twandroid.R
import com.miroren.twandroid.ServerWarning
import com.miroren.twandroid.TwoFactorAuthManager
import com.miroren.twandroid.databinding.ActivityTwoFactorAuthBinding
import com.miroren.twandroid.rxUtils.subscribeUsing
import com.miroren.twandroid.twapi.TWAuthApi
import com.miroren.twandroid.twapi.VerifyUnlockCodeRequest
import com.miroren.twandroid.twapi.models.ResultCode

import javax.inject.Inject

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject

import timber.log.Timber

/**
 * First step of the two-factor setup: the user enters the unlock code they were given, the server
 * checks it, and a valid code is recorded so start-up routing moves on to the next step.
 */
class TwoFactorAuthActivity : AppCompatActivity() {

    @Inject lateinit var api: TWAuthApi
    @Inject lateinit var appBehavior: AppBehaviorDetails

    private lateinit var binding: ActivityTwoFactorAuthBinding
    /**
     * Shared by every submit; it carries true while a verify request runs and false once that
     * request has produced an event.
     */
    private val requestInProgressSubject = PublishSubject.create<Boolean>()
    /**
     * Kept so that onDestroy can unsubscribe, which stops the response handlers from running
     * against a destroyed screen.
     */
    private var verifySubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any use of api or appBehavior, which are lateinit and throw if read
        // while unset.
        DaggerHelper.getModule().inject(this)

        binding = ActivityTwoFactorAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.toolbar)
        title = "Unlock"
        binding.enterPinInstructions.text = "Enter the unlock code you were given."
        binding.pinInstructions.loadData(
            "<p>The unlock code is checked with the server before the app can be used.</p>",
            "text/html", "UTF-8")

        ServerWarning(this).showServerWarning()

        binding.submitButton.setOnClickListener { submitClicked() }

        // startWith(false) gives the dialog subscriber a hidden state before any request begins.
        requestInProgressSubject
                .startWith(false)
                .subscribe(ProgressDialogSubscriber(this, getString(R.string.standby)))
    }

    override fun onDestroy() {
        verifySubscription?.unsubscribe()
        super.onDestroy()
    }

    /**
     * Called from the submit button. The request runs on the io scheduler and delivers on the main
     * thread, so the dialogs and the restart below happen on the UI thread. Each tap starts a new
     * request and overwrites verifySubscription.
     */
    private fun submitClicked() {
        // Trimming drops stray spaces around the code; an empty field is still sent to the server.
        val code = binding.userPin.text.toString().trim()
        // The dialog is raised on subscribe and lowered on the first event of any kind.
        verifySubscription = api.verifyUnlockCode(VerifyUnlockCodeRequest(code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { requestInProgressSubject.onNext(true) }
                .doOnEach { requestInProgressSubject.onNext(false) }
                .subscribeUsing({ response ->
                    when (response.resultCode) {
                        // Only Success moves the user on; the two refusals below keep this screen
                        // open for another try.
                        ResultCode.Success -> unlockCodeVerified()
                        ResultCode.Invalid -> showMessage("The unlock code is not valid.")
                        ResultCode.Expired -> showMessage("The unlock code has expired.")
                    }
                }, { error ->
                    Timber.e(error, "Error verifying the unlock code")
                    // Any error from the call arrives here; it is logged with its stack trace, and
                    // the user sees a generic retry message.
                    showMessage("The unlock code could not be verified. Please try again.")
                })
    }

    /**
     * Records the verified code, then restarts start-up, which routes by the new auth state. A
     * TwoFactorAuthManager keeps its steps in marker files, so when the variant's manager is not
     * one, a default one records the step in the same place.
     */
    private fun unlockCodeVerified() {
        ((appBehavior.getApplicationAuthManager(applicationContext) as? TwoFactorAuthManager) ?: TwoFactorAuthManager(applicationContext)).pinVerified()
        // Recording happens first, so start-up reads an auth state that already has this step
        // done.
        startActivity(StartApplicationActivity.newIntent(this))
    }

    private fun showMessage(message: String) {
        AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, TwoFactorAuthActivity::class.java).apply {
                // Clears the task so Back cannot leave the unlock screen for the app.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
    }
}
