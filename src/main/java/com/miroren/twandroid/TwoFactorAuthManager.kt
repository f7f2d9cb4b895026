/*
 * Records unlock-code and EULA completion as marker files in the app's files directory, so the
 * state outlasts restarts. pinVerified and eulaAgreedTo create the markers, resetAuthState deletes
 * both, and getAuthState checks them against the required steps.
 */
package com.miroren.twandroid

import android.content.Context
import java.io.File

class TwoFactorAuthManager @JvmOverloads constructor(context: Context, private val requiredSteps: List<RequiredSteps> = RequiredSteps.values().asList()) : IApplicationAuthManager {

    private val pinEnteredFile = File(context.filesDir, "PIN_Entered")
    private val eulaAgreedToFile = File(context.filesDir, "EULA_Agreed_to")

    enum class RequiredSteps {
        UnlockCode, EULA
    }

    override fun getAuthState(): TwoFactorAuthState {
        // Steps are checked in a fixed order. With both steps required, a PIN marker without a
        // EULA marker gives PIN_ENTERED. A step missing from requiredSteps counts as done, so an
        // empty list gives EULA_AGREED_TO.
        return if (requiredSteps.contains(RequiredSteps.UnlockCode) && !pinEnteredFile.exists())
            TwoFactorAuthState.UNAUTHORIZED else if (requiredSteps.contains(RequiredSteps.EULA) && !eulaAgreedToFile.exists())
            TwoFactorAuthState.PIN_ENTERED else TwoFactorAuthState.EULA_AGREED_TO
    }

    fun pinVerified() {
        if (!pinEnteredFile.exists()) {
            pinEnteredFile.createNewFile()
        }
    }

    fun eulaAgreedTo() {
        if (!eulaAgreedToFile.exists()) {
            eulaAgreedToFile.createNewFile()
        }
    }

    fun resetAuthState() {
        pinEnteredFile.delete()
        eulaAgreedToFile.delete()
    }
}
