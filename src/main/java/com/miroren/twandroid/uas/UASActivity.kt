/*
 * Lists the UAS activities a report can record, each with a description resource, an API value, a
 * list position and an ActivityId tagged SarType.Uas.
 */
package com.miroren.twandroid.uas

import com.miroren.twandroid.ActivityId
import com.miroren.twandroid.R
import com.miroren.twandroid.report.SarType
import java.io.Serializable

enum class UASActivity(
    val descriptionResId: Int,
    val apiVal: Int,
    val listOrder: Int
) : Serializable {
    Hovering(R.string.uas_activity_hovering, 1, 2),
    /**
     * listOrder differs from declaration order: Approaching is listed first, Departing second and
     * Hovering third.
     */
    Approaching(R.string.uas_activity_approaching, 2, 0),
    Departing(R.string.uas_activity_departing, 3, 1),
    Deploying(R.string.uas_activity_deploying, 4, 3),
    Surveillance(R.string.uas_activity_surveillance, 5, 4),
    Targeting(R.string.uas_activity_targeting, 6, 5);

    val activityId = ActivityId(apiVal, SarType.Uas)

    companion object {
        const val ALTITUDE_KEY = "Altitude"
        const val DURATION_KEY = "Duration"
    }
}
