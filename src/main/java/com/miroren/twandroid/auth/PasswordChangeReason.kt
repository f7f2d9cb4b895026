package com.miroren.twandroid.auth

enum class PasswordChangeReason {

    /**
     * Default when no reason is given; unlike the others it carries no must-change note.
     */
    NotSpecified,

    /**
     * One time password, must be changed now
     */
    OneTimePassword,

    /**
     * Password expired, must be changed now
     */
    PasswordExpired,

    /**
     * Password expired, but the user may skip the change for now
     */
   BypassablePasswordExpired,

    /**
     * Forgot Password, must be changed now
     */
   ForgotPassword
}
