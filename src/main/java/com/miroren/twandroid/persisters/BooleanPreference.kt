/*
 * Stores a nullable Boolean property in SharedPreferences under one key for use with Kotlin's `by`
 * delegation. Assigning null deletes the key.
 */
package com.miroren.twandroid.persisters

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class BooleanPreference(
    private val sharedPreferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Boolean? = null
) : ReadWriteProperty<Any, Boolean?> {
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean?) {
        sharedPreferences.edit().also { editor ->
            value?.let { editor.putBoolean(key, value).apply() } ?: editor.remove(key)
        }.apply()
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean? {
        // contains() is checked first because getBoolean needs a fallback. A missing key yields
        // defaultValue, so the false fallback is never returned.
        return if (sharedPreferences.contains(key))
            sharedPreferences.getBoolean(key, false)
        else defaultValue
    }
}
