/*
 * Persists a UnitSystem through EnumPreference by its constant name. Renaming a UnitSystem
 * constant changes what is written and which stored text valueOf accepts.
 */
package com.miroren.twandroid.persisters

import android.content.SharedPreferences
import com.miroren.twandroid.twapi.UnitSystem

class UnitSystemPreference(
    sharedPreferences: SharedPreferences,
    key: String,
    defaultValue: UnitSystem
) : EnumPreference<UnitSystem>(sharedPreferences, key, defaultValue) {
    override fun getStringValueFrom(value: UnitSystem): String = value.name
    override fun convertToFullValue(string: String): UnitSystem = UnitSystem.valueOf(string)
}
