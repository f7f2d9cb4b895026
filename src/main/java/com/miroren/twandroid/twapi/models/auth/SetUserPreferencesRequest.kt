/*
 * Both preferences default to null, so a request can set either one alone; Gson leaves null fields
 * out by default.
 */
package com.miroren.twandroid.twapi.models.auth

import com.google.gson.annotations.SerializedName
import com.miroren.twandroid.twapi.UnitSystem

data class SetUserPreferencesRequest(
    @SerializedName(value = "WeightsAndMeasures")
    val unitSystem: UnitSystem? = null,
    @SerializedName(value = "TextUrgentAlerts")
    val isTextUrgentAlertsOn: Boolean? = null
)
