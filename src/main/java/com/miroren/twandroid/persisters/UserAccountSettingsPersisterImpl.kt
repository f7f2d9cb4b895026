/*
 * Implements the account settings store on a private SharedPreferences file named TWGlobals. Each
 * property is delegated to a preference wrapper keyed by a companion constant, so reads and writes
 * go straight to that file with no in-memory copy. userType drives both isExpressUser and
 * appKey(), and clear() batches the removal of most keys into one edit.
 */
package com.miroren.twandroid.persisters

import android.content.Context
import android.content.SharedPreferences
import com.miroren.twandroid.R
import com.miroren.twandroid.auth.UserAuthType
import com.miroren.twandroid.twapi.UnitSystem
import javax.inject.Inject

class UserAccountSettingsPersisterImpl @Inject constructor(val context: Context) : UserAccountSettingsPersister {
    /**
     * The delegates below pass this value into their constructors, so the file is opened while the
     * object is built, not on first property access.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences("TWGlobals", Context.MODE_PRIVATE)
    }

    /**
     * Both keys are resolved from string resources once, at construction.
     */
    private val expressAppKey = context.getString(R.string.twapi_express_applicationkey)
    private val regularAppKey = context.getString(R.string.twapi_applicationkey)

    override var deviceId by StringPreference(sharedPreferences, DEVICE_ID)
    override var realName by StringPreference(sharedPreferences, REAL_NAME)
    override var username by StringPreference(sharedPreferences, USER_NAME)
    override var pushToken by StringPreference(sharedPreferences, PUSH_TOKEN)
    override var userType by UserAuthTypePreference(sharedPreferences, USER_TYPE, UserAuthType.Grandfathered)
    override var unitSystem by UnitSystemPreference(sharedPreferences, UNIT_SYSTEM, UnitSystem.Imperial)
    override var hasDeniedBackgroundLocation by BooleanPreference(sharedPreferences, DENIED_BG_LOCATION)

    override val isExpressUser: Boolean get() = userType == UserAuthType.Express

    override fun clear() {
        // Removes the listed keys in a single apply(). DeniedBackgroundLocation is not listed, so
        // it keeps its value.
        sharedPreferences.edit().also { editor ->
            listOf(
                DEVICE_ID,
                PERMISSIONS_AND_SITES,
                PUSH_TOKEN,
                REAL_NAME,
                USER_NAME,
                USER_TYPE,
                UNIT_SYSTEM,
            ).forEach {
                editor.remove(it)
            }
        }.apply()
    }

    override fun appKey(): String {
        // Only UserAuthType.Express selects the express key. Grandfathered, the delegate's
        // default, gets the regular key.
        return if (isExpressUser) expressAppKey else regularAppKey
    }

    companion object {
        private const val DEVICE_ID = "DeviceID"
        private const val REAL_NAME = "RealName"
        private const val USER_NAME = "Username"
        private const val PUSH_TOKEN = "PushToken"
        private const val USER_TYPE = "UserAuthType"
        private const val UNIT_SYSTEM = "UnitSystem"
        private const val DENIED_BG_LOCATION = "DeniedBackgroundLocation"
        /**
         * This constant is public and equals the key PermissionsAndSitesPreference writes, so
         * clear() also drops that stored JSON.
         */
        const val PERMISSIONS_AND_SITES = "PermissionsAndSites"
    }
}
