/*
 * Maps a yes, no or unanswered reply to and from a nullable Boolean, where Unanswered corresponds
 * to null.
 */
package com.miroren.twandroid.activity

enum class TriState {
    Yes,
    No,
    Unanswered;

    fun toNullableBoolean() = when (this) {
        Yes -> true
        No -> false
        Unanswered -> null
    }

    companion object {
        fun fromBool(b: Boolean?) = when(b) {
            true -> TriState.Yes
            false -> TriState.No
            null -> TriState.Unanswered
        }
    }
}
