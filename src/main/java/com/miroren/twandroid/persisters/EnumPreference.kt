/*
 * Stores one enum value in SharedPreferences as a string, for use with Kotlin's by-delegation.
 * Assigning the property calls setValue and reading it calls getValue, and each converts the value
 * with one of the subclass's two functions.
 */
package com.miroren.twandroid.persisters

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate for an enum stored as a string under one key. Subclasses say how a value
 * becomes a string and back; a missing key reads as defaultValue.
 */
abstract class EnumPreference<T : Enum<T>>(
    private val sharedPreferences: SharedPreferences,
    private val key: String,
    private val defaultValue: T
) : ReadWriteProperty<Any, T> {

    abstract fun getStringValueFrom(value: T): String

    abstract fun convertToFullValue(string: String): T

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        // apply() writes to disk in the background, but a getValue made straight after on the same
        // preferences already sees the new string.
        sharedPreferences.edit().putString(key, getStringValueFrom(value)).apply()
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        val string = sharedPreferences.getString(key, null)
        // convertToFullValue must accept every string that getStringValueFrom produces, or a
        // stored value cannot be read back.
        return if (string == null) defaultValue else convertToFullValue(string)
    }
}
