/*
 * Metric or imperial units, each with a display string and the numeric value Gson writes.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName
import com.miroren.twandroid.R

enum class UnitSystem(val resourceId: Int, val apiValue: Int) {

    @SerializedName("0")
    Imperial(R.string.unit_system_imperial, 0),

    @SerializedName("1")
    Metric(R.string.unit_system_metric, 1),

}
