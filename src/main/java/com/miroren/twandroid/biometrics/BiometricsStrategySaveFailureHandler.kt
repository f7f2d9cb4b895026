/*
 * Callback that shows a dialog when saving a password fails. It is given the exception and the
 * subscriber waiting for the Boolean save result.
 */
package com.miroren.twandroid.biometrics

import androidx.fragment.app.FragmentActivity
import rx.SingleSubscriber

interface BiometricsStrategySaveFailureHandler {

    fun showSaveFailedDialog(activity: FragmentActivity,
                             exception: Exception,
                             subscriber: SingleSubscriber<in Boolean>
    )

}
