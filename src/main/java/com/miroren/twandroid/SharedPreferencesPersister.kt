/*
 * Contract for saving, reading and clearing one string; the companion gives every caller the same
 * private preferences file named TWGlobals.
 */
package com.miroren.twandroid

import android.content.Context
import android.content.SharedPreferences

interface SharedPreferencesPersister {
    fun save(value: String)
    fun get(): String?
    fun clear()

    companion object {
        @JvmStatic fun getSharedPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences("TWGlobals", Context.MODE_PRIVATE)
        }
    }
}
