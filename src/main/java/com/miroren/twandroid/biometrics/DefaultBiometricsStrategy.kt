/*
 * Biometrics strategy with no biometric support. Asking it for a password prompter throws right
 * away. Retrieving or saving a password returns a Single that fails with IllegalStateException.
 */
package com.miroren.twandroid.biometrics

import androidx.fragment.app.FragmentActivity
import com.miroren.twandroid.ITWGlobals
import rx.Single

class DefaultBiometricsStrategy : BiometricsStrategy {

    /**
     * This overrides the interface's default prompter, so the error is thrown at call time rather
     * than delivered through a Single.
     */
    override fun passwordPrompter(activity: FragmentActivity): ITWGlobals.IPasswordPrompter {
        throw IllegalStateException("No Implementation for challengeBioAndRetreivePassword provided")
    }

    override fun challengeBioAndRetreivePassword(activity: FragmentActivity): Single<String> {
        return Single.error(IllegalStateException("No Implementation for challengeBioAndRetreivePassword provided"))
    }

    override fun savePassword(activity: FragmentActivity, password: String, saveFailureHandler: BiometricsStrategySaveFailureHandler): Single<Boolean> {
        return Single.error(IllegalStateException("No Implementation for savePassword provided"))
    }
}
