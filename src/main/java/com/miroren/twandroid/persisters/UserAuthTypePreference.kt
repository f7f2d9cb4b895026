/*
 * Persists a UserAuthType through EnumPreference as its constant name and restores it with
 * valueOf. Stored text must therefore match an existing constant name.
 */
package com.miroren.twandroid.persisters

import android.content.SharedPreferences
import com.miroren.twandroid.auth.UserAuthType

class UserAuthTypePreference(
    sharedPreferences: SharedPreferences,
    key: String,
    defaultValue: UserAuthType
) : EnumPreference<UserAuthType>(sharedPreferences, key, defaultValue) {
    override fun getStringValueFrom(value: UserAuthType): String = value.name
    override fun convertToFullValue(string: String): UserAuthType = UserAuthType.valueOf(string)
}
