/*
 * Persists a PermissionsAndSites object as Gson JSON under the fixed key "PermissionsAndSites".
 * UserAccountSettingsPersisterImpl.clear() removes that same key.
 */
package com.miroren.twandroid.persisters

import android.content.SharedPreferences
import com.google.gson.Gson
import com.miroren.twandroid.PermissionsAndSites
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PermissionsAndSitesPreference(
    private val sharedPreferences: SharedPreferences,
    private val defaultValue: PermissionsAndSites? = null
) : ReadWriteProperty<Any, PermissionsAndSites?> {
    private val key = "PermissionsAndSites"

    override fun setValue(thisRef: Any, property: KProperty<*>, value: PermissionsAndSites?) {
        // Null is serialized by Gson and written like any other value; the key is not removed.
        sharedPreferences.edit()
            .putString(key, Gson().toJson(value)).apply()
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): PermissionsAndSites? {
        // A new Gson is built on each call. Any exception thrown while parsing the stored text
        // returns defaultValue instead of propagating.
        return try {
            Gson().fromJson(sharedPreferences.getString(key, null), PermissionsAndSites::class.java)
        } catch (e: Exception) {
            defaultValue
        }
    }
}
