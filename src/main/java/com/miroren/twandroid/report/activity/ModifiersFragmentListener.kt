/*
 * Callbacks through which ModifiersFragment reports saved choices, keyed by modifier name, or a
 * cancellation.
 */
package com.miroren.twandroid.report.activity

interface ModifiersFragmentListener {
    fun done(selectedActivityModifiers: Map<String, Int>)
    fun cancelled()
}
