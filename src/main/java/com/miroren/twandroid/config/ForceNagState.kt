/*
 * Maps an integer nag level to one of four states, and keeps two records in one SharedPreferences
 * file: whether the update-available message was seen, and when an update was last suggested. The
 * check methods read the values that the matching record methods write.
 */
package com.miroren.twandroid.config

import android.content.Context

import java.util.Date

import org.apache.commons.lang3.time.DateUtils

enum class ForceNagState(val intVal: Int) {
    NO(0), AVAILABLE(1), SHOULD(2), MUST(3);

    companion object {
        /**
         * Any unknown value falls back to NO, so fromInt(7) gives NO.
         */
        fun fromInt(intVal: Int) : ForceNagState = values().firstOrNull {  it.intVal == intVal} ?: NO

        private const val SPREF_KEY = "TWGlobals"

        private const val AVAIL_SEEN_VERSION = "available message seen version"
        private const val LAST_SUGGEST_TIME = "last suggest request time"

        // Version code of this build
        fun hasUserSeenAvailableForThisVersion(context: Context): Boolean {
            val sharedPref = context.getSharedPreferences(SPREF_KEY, Context.MODE_PRIVATE)
            // A missing key reads as 0, so a fresh install reports the message as not seen.
            return sharedPref.getInt(AVAIL_SEEN_VERSION, 0) == 6
        }

        fun userHasSeenAvailableForThisVersion(context: Context){
            val sharedPref = context.getSharedPreferences(SPREF_KEY, Context.MODE_PRIVATE)
            with(sharedPref.edit()) {
                putInt(AVAIL_SEEN_VERSION, 6)
                apply()
            }
        }

        private const val DAYS_BETWEEN_UPDATE_SUGGESTIONS = 3

        fun enoughDaysHaveElapsedSinceLastSuggest(context: Context): Boolean {
            val sharedPref = context.getSharedPreferences(SPREF_KEY, Context.MODE_PRIVATE)
            val suggestedAt = sharedPref.getLong(LAST_SUGGEST_TIME, 0)
            // A missing timestamp reads as 0, which is earlier than three days ago, so the check
            // returns true before any suggestion is recorded.
            return suggestedAt < DateUtils.addDays(Date(), -DAYS_BETWEEN_UPDATE_SUGGESTIONS).time
        }

        fun suggestUpdateToUserLater(context: Context){
            val sharedPref = context.getSharedPreferences(SPREF_KEY, Context.MODE_PRIVATE)
            with(sharedPref.edit()) {
                putLong(LAST_SUGGEST_TIME, Date().time)
                apply()
            }
        }
    }
}
