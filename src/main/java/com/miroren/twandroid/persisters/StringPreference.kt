/*
 * Backs a nullable String property with one SharedPreferences key. The class is open so it can be
 * subclassed.
 */
package com.miroren.twandroid.persisters

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class StringPreference(
    private val sharedPreferences: SharedPreferences,
    private val key: String,
    private val defaultValue: String? = null
) : ReadWriteProperty<Any, String?> {
    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        // Null removes the key, so a later read falls back to defaultValue instead of returning a
        // stored null.
        sharedPreferences.edit().also { editor ->
            value?.let { editor.putString(key, value).apply() } ?: editor.remove(key)
        }.apply()
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): String? {
        // defaultValue is returned only when the key is absent.
        return sharedPreferences.getString(key, defaultValue)
    }
}
