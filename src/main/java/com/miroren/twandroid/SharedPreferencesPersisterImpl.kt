/*
 * Keeps one string under the key given at construction in the shared TWGlobals preferences,
 * looking the preferences up again on each call.
 */
package com.miroren.twandroid

import android.content.Context

open class SharedPreferencesPersisterImpl(private val context: Context, private val key: String) : SharedPreferencesPersister {

    override fun save(value: String) {
        // apply() writes to disk asynchronously, so the caller never learns whether the write
        // failed.
        SharedPreferencesPersister.getSharedPreferences(context).edit().putString(key, value).apply()
    }

    override fun get(): String? {
        // Null when nothing is stored under the key.
        return SharedPreferencesPersister.getSharedPreferences(context).getString(key, null)
    }

    override fun clear() {
        SharedPreferencesPersister.getSharedPreferences(context).edit().remove(key).apply()
    }
}
