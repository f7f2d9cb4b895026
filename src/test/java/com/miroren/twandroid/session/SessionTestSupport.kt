/*
 * Test helpers for alerts and the password change screen, all driven on Robolectric's main looper.
 * Alerts are found through ShadowDialog's latest dialog and told apart from earlier ones by
 * identity, so a caller records the current dialog before acting and passes it to awaitAlert.
 * openPasswordChange starts the main screen, opens the change dialog and returns a binding over
 * its view; change fills that binding and returns the alert that answers.
 */
package com.miroren.twandroid.session

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.miroren.twandroid.activity.PasswordChangeDialogFragment
import com.miroren.twandroid.activity.TitleActivity
import com.miroren.twandroid.auth.PasswordChangeReason
import com.miroren.twandroid.auth.StandardPasswordPrompter
import com.miroren.twandroid.databinding.ActivityPasswordChangeBinding
import com.miroren.twandroid.settle
import com.miroren.twandroid.start
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The dialog shown last (framework or AppCompat). */
fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

/** Runs the main looper until an alert other than [before] (and not a progress dialog) shows; returns it. */
fun awaitAlert(before: Dialog? = null, millis: Long = 5000): Dialog {
    // ProgressDialog extends the framework AlertDialog, so it must be ruled out by name; the
    // AppCompat alert is a separate class and is matched on its own.
    fun isAlert(d: Dialog?) = (d is android.app.AlertDialog || d is androidx.appcompat.app.AlertDialog) && d !is ProgressDialog
    // The comparison with before is by identity, so an alert shown earlier never counts, even if
    // it is still showing.
    settle(millis) { ShadowDialog.getLatestDialog().let { it !== before && it.isShowing && isAlert(it) } }
    // If settle returns without such a dialog, this check fails with "no new alert shown" instead
    // of handing back a stale one.
    return latestDialog().also { check(it !== before && isAlert(it)) { "no new alert shown" } }
}

/** The message text of an alert dialog. */
val Dialog.message: String get() = findViewById<TextView>(android.R.id.message).text.toString()

/** Presses one of an alert dialog's buttons (DialogInterface.BUTTON_*) and runs what it posts. */
fun Dialog.press(which: Int) {
    // The framework and AppCompat alerts each declare their own getButton, so both branches are
    // needed to reach the button.
    when (this) {
        is android.app.AlertDialog -> getButton(which)
        is androidx.appcompat.app.AlertDialog -> getButton(which)
        else -> error("not an alert dialog: $this")
    }.performClick()
    // Idling the looper runs what the click posted, such as the dialog's dismissal, before the
    // caller looks again.
    shadowOf(Looper.getMainLooper()).idle()
}

/** The root of the activity's content view, for its view binding. */
val Activity.contentRoot: View get() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

/**
 * Opens the password change dialog on the main screen as a password prompter opens it, or (with no
 * old password) by the dialog's own factory, with the current password left to type.
 */
fun openPasswordChange(
    oldPassword: String?,
    reason: PasswordChangeReason = PasswordChangeReason.NotSpecified,
    prepare: (FragmentActivity) -> Unit = {}
): ActivityPasswordChangeBinding {
    // prepare runs once the activity is up but before the dialog opens, so a test can act on the
    // activity first.
    val activity = start(Intent(RuntimeEnvironment.getApplication(), TitleActivity::class.java)) as FragmentActivity
    prepare(activity)
    // With an old password the dialog opens through StandardPasswordPrompter with reason; without
    // one, the fragment is added directly and reason goes unused.
    if (oldPassword != null) StandardPasswordPrompter(activity).changePassword(oldPassword, reason)
    else activity.supportFragmentManager.beginTransaction().add(PasswordChangeDialogFragment.newInstance(null), PasswordChangeDialogFragment.fragmentTag).commit()
    var fragment: PasswordChangeDialogFragment? = null
    // The commit is asynchronous, so the looper runs until the fragment is found by its tag and
    // has created its view.
    settle { fragment = activity.supportFragmentManager.findFragmentByTag(PasswordChangeDialogFragment.fragmentTag) as? PasswordChangeDialogFragment; fragment?.view != null }
    return ActivityPasswordChangeBinding.bind(fragment!!.requireView())
}

/** Types the fields, presses change and returns the alert that answers. */
fun ActivityPasswordChangeBinding.change(new1: String, new2: String = new1, current: String? = null): Dialog {
    // Taken before the click, so an alert already on screen is not mistaken for the answer; new2
    // defaults to new1, so by default the two new fields match.
    val before = ShadowDialog.getLatestDialog()
    current?.let { editCurrentPassword.setText(it) }
    editNewPassword1.setText(new1)
    editNewPassword2.setText(new2)
    btnChangePassword.performClick()
    return awaitAlert(before)
}
