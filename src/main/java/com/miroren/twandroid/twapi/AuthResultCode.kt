/*
 * Authentication outcome codes, which Gson maps from the quoted strings, plus a helper that turns
 * a code into the reason a password change is needed.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName
import com.miroren.twandroid.auth.PasswordChangeReason
import kotlin.jvm.JvmStatic

enum class AuthResultCode{
    @SerializedName("0")
    Success,
    @SerializedName("1")
    NotAuthenticated,
    @SerializedName("2")
    LockedOut,
    @SerializedName("3")
    TimedOut,
    @SerializedName("4")
    InvalidAppKey,
    @SerializedName("5")
    AuthenticatedOneTimeOnly,
    @SerializedName("6")
    AuthenticatedWithExpiredPassword;

    companion object {
        @JvmStatic
        fun toPasswordChangeReason(resultCode: AuthResultCode?): PasswordChangeReason {
            return when(resultCode){
                AuthenticatedOneTimeOnly -> PasswordChangeReason.OneTimePassword
                AuthenticatedWithExpiredPassword -> PasswordChangeReason.PasswordExpired
                else -> PasswordChangeReason.NotSpecified
            }
        }
    }
}
