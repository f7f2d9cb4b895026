package com.miroren.twandroid.session

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.miroren.twandroid.settle
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The dialog shown last (framework or AppCompat). */
fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

/** Runs the main looper until an alert other than [before] (and not a progress dialog) shows; returns it. */
fun awaitAlert(before: Dialog? = null, millis: Long = 5000): Dialog {
    fun isAlert(d: Dialog?) = (d is android.app.AlertDialog || d is androidx.appcompat.app.AlertDialog) && d !is ProgressDialog
    settle(millis) { ShadowDialog.getLatestDialog().let { it !== before && it.isShowing && isAlert(it) } }
    return latestDialog().also { check(it !== before && isAlert(it)) { "no new alert shown" } }
}

/** The message text of an alert dialog. */
val Dialog.message: String get() = findViewById<TextView>(android.R.id.message).text.toString()

/** Presses one of an alert dialog's buttons (DialogInterface.BUTTON_*) and runs what it posts. */
fun Dialog.press(which: Int) {
    when (this) {
        is android.app.AlertDialog -> getButton(which)
        is androidx.appcompat.app.AlertDialog -> getButton(which)
        else -> error("not an alert dialog: $this")
    }.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The root of the activity's content view, for its view binding. */
val Activity.contentRoot: View get() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
