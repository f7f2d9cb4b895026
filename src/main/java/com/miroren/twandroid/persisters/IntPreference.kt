/*
 * Delegates a nullable Int property to one SharedPreferences key, and removes the key when null is
 * assigned.
 */
package com.miroren.twandroid.persisters

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntPreference(
    private val sharedPreferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Int? = null
) : ReadWriteProperty<Any, Int?> {
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int?) {
        sharedPreferences.edit().also { editor ->
            value?.let { editor.putInt(key, value).apply() } ?: editor.remove(key)
        }.apply()
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): Int? {
        // -1 means "absent": a missing key and a stored -1 both return defaultValue. For example,
        // setting -1 and then reading gives null when there is no default.
        val v = sharedPreferences.getInt(key, -1)
        return if (v == -1) defaultValue else v
    }
}
