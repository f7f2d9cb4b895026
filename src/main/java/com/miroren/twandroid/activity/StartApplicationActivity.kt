/*
 * Startup screen that loads the server's app configuration on an IO thread and handles the result
 * on the main thread. Depending on its force-nag state, it requires an update, suggests one, or
 * goes straight on. Going on means opening two-factor setup, the EULA or the main screen, chosen
 * by the current auth state. The subscription is kept so onDestroy can cancel it, and a failed
 * load takes the same path as "no update needed".
 */
package com.miroren.twandroid.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.net.Uri

import com.miroren.twandroid.AppBehaviorDetails
import com.miroren.twandroid.DaggerHelper
import com.miroren.twandroid.ITWGlobals
import com.miroren.twandroid.R
import com.miroren.twandroid.TwoFactorAuthState

import javax.inject.Inject

import rx.SingleSubscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class StartApplicationActivity : Activity() {
    @Inject lateinit var appBehavior: AppBehaviorDetails
    @Inject lateinit var session: ITWGlobals
    /**
     * Kept only so the pending config request can be cancelled when the activity is destroyed.
     */
    private var configSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerHelper.getModule().inject(this)
        setContentView(R.layout.activity_startup)

        configSubscription = session.serverAppConfigSingle
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(object : SingleSubscriber<com.miroren.twandroid.config.ServerAppConfiguration>() {
                           override fun onSuccess(serverConfig: com.miroren.twandroid.config.ServerAppConfiguration) {
                               when (serverConfig.forceNagState) {
                                   // The required-update dialog cannot be cancelled and has only
                                   // the update button, so this branch never calls
                                   // nonForceNagExit.
                                   com.miroren.twandroid.config.ForceNagState.MUST ->
                                       AlertDialog.Builder(this@StartApplicationActivity)
                                               .setTitle(R.string.update_required)
                                               .setMessage(getString(R.string.force_update_message, getString(R.string.pretty_app_name)))
                                               .setPositiveButton(R.string.action_update) { _, _ -> visitStore() }
                                               .setCancelable(false)
                                               .create().show()
                                   // A suggestion appears only after enough days have passed since
                                   // the last one. Otherwise startup goes on without a dialog.
                                   com.miroren.twandroid.config.ForceNagState.SHOULD ->
                                       if (com.miroren.twandroid.config.ForceNagState.enoughDaysHaveElapsedSinceLastSuggest(this@StartApplicationActivity))
                                           AlertDialog.Builder(this@StartApplicationActivity)
                                                   .setTitle(R.string.update_suggested)
                                                   .setMessage(getString(R.string.nag_update_message, getString(R.string.pretty_app_name)))
                                                   .setPositiveButton(R.string.action_update) { _, _ -> visitStore() }
                                                   .setNegativeButton(R.string.action_later) { _, _ ->
                                                       com.miroren.twandroid.config.ForceNagState.suggestUpdateToUserLater(this@StartApplicationActivity)
                                                       nonForceNagExit()
                                                   }
                                                   .create().show()
                                       else
                                           nonForceNagExit()
                                   // The "available" notice is offered once per app version. After
                                   // it has been seen, startup goes on directly.
                                   com.miroren.twandroid.config.ForceNagState.AVAILABLE ->
                                       if (com.miroren.twandroid.config.ForceNagState.hasUserSeenAvailableForThisVersion(this@StartApplicationActivity))
                                           nonForceNagExit()
                                       else {
                                           AlertDialog.Builder(this@StartApplicationActivity)
                                                   .setTitle(R.string.update_suggested)
                                                   .setMessage(getString(R.string.nag_update_message, getString(R.string.pretty_app_name)))
                                                   .setPositiveButton(R.string.action_update) { _, _ -> visitStore() }
                                                   .setNegativeButton(R.string.action_no_thanks) { _, _ -> nonForceNagExit() }
                                                   .create().show()
                                           // show() does not block. The version is marked as seen
                                           // as soon as the dialog appears, whether or not the
                                           // user answers it.
                                           com.miroren.twandroid.config.ForceNagState.userHasSeenAvailableForThisVersion(this@StartApplicationActivity)
                                       }
                                   com.miroren.twandroid.config.ForceNagState.NO -> nonForceNagExit()
                               }
                           }

                           // Any error loading the config is treated like no update being needed,
                           // so the user can still get past the startup screen.
                           override fun onError(e: Throwable) {
                               nonForceNagExit()
                           }

                       })
    }

    /**
     * Cancelling here stops a late result from building a dialog on an activity that is already
     * destroyed.
     */
    override fun onDestroy() {
        configSubscription?.unsubscribe()
        super.onDestroy()
    }

    /**
     * Tries the market: link first. When no installed app handles it, ActivityNotFoundException is
     * thrown and the https store page opens in its place.
     */
    private fun visitStore() {
        val packageName = packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: android.content.ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }

    }

    /**
     * Both UNAUTHORIZED and PIN_ENTERED lead to their own steps. Every other auth state goes to
     * the main activity intent that appBehavior supplies.
     */
    private fun nonForceNagExit() {
        when (appBehavior.getApplicationAuthManager(this).getAuthState()) {
            TwoFactorAuthState.UNAUTHORIZED -> startActivity(TwoFactorAuthActivity.newIntent(this))
            TwoFactorAuthState.PIN_ENTERED -> startActivity(EulaActivity.newIntent(this))
            else -> startActivity(appBehavior.getMainActivityIntent(this))
        }
    }

    companion object {

        /**
         * NEW_TASK together with CLEAR_TASK clears the current task, so this activity becomes its
         * root and Back cannot return to earlier screens.
         */
        @JvmStatic fun newIntent(context: Context): Intent {
            return Intent(context, StartApplicationActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }

        /**
         * Same task-clearing flags for any activity class. NEW_TASK also lets a non-Activity
         * context start it.
         */
        @JvmStatic fun startActivity(context: Context, activity: Class<*>) {
            val intent = Intent(context, activity).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(intent)
        }
    }
}
