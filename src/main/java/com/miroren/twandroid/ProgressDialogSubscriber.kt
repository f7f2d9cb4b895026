/*
 * Shows a spinner dialog that cannot be cancelled while an RxJava stream reports true, and closes
 * it when the stream reports false or fails. The dialog is kept in a field between emissions, and
 * an error is logged through Timber before the dialog is dismissed.
 */
package com.miroren.twandroid

import android.app.ProgressDialog
import android.content.Context
import rx.Observer
import timber.log.Timber

class ProgressDialogSubscriber(private val context: Context, private val title: String): Observer<Boolean> {
    private var dialog : ProgressDialog? = null

    override fun onNext(inProgress: Boolean?) {
        // A null emission counts as false and closes any open dialog.
        if (inProgress == true) {
            // Each true emission builds a new dialog and stores it in the field.
            val pd = ProgressDialog(context)
            pd.setTitle(title)
            pd.isIndeterminate = true
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            pd.setCancelable(false)
            pd.show()
            dialog = pd
        }
        else {
            if (dialog != null) {
                dialog?.dismiss()
                dialog = null
            }
        }
    }

    /**
     * Completion leaves a visible dialog open, so the stream should end with false; errors dismiss it.
     */
    override fun onCompleted() {
    }

    /**
     * Dismisses the dialog so an error cannot leave the screen blocked by a dialog that cannot be
     * cancelled.
     */
    override fun onError(throwable: Throwable) {
        Timber.e(throwable, "Progress stream failed")
        dialog?.dismiss()
        dialog = null
    }
}
