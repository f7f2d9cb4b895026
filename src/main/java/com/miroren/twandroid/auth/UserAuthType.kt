package com.miroren.twandroid.auth

/**
 * Used to categorize a user's authentication level.
 */
enum class UserAuthType {

    /**
     * The user is considered a new user.
     */
    New,

    /**
     * Full user.
     */
    Full,

    /**
     * Express user.
     */
    Express,

    /**
     * Grandfathered user, upgraded from the legacy way of defining users.
     */
    Grandfathered,

    /**
     * Invalid - This is a placeholder for not knowing what level of user we have
     */
    Invalid
}
