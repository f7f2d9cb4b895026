/*
 * Declares a store of per-user account settings whose properties read and write persistent values.
 * clear() wipes them and appKey() chooses the API key.
 */
package com.miroren.twandroid.persisters

import com.miroren.twandroid.auth.UserAuthType
import com.miroren.twandroid.twapi.UnitSystem

interface UserAccountSettingsPersister {
    fun appKey(): String

    fun clear()

    var deviceId: String?

    var realName: String?

    var username: String?

    var pushToken: String?

    var userType: UserAuthType

    var unitSystem: UnitSystem

    var hasDeniedBackgroundLocation: Boolean?

    val isExpressUser: Boolean
}
