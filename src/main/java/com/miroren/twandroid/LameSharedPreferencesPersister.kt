/*
 * Persister that stores nothing: saves and clears are ignored and reads always return null.
 */
package com.miroren.twandroid

class LameSharedPreferencesPersister : SharedPreferencesPersister {
    override fun clear() {
        // nop
    }

    override fun get(): String? {
        return null
    }

    override fun save(value: String) {
        // nop
    }
}
