/*
 * Gson model holding the user's urgent text alert setting, read from "TextUrgentAlerts".
 */
package com.miroren.twandroid.twapi.models.auth

import com.google.gson.annotations.SerializedName

data class UserPreferencesResult(
    @SerializedName(value = "TextUrgentAlerts") val isTextUrgentAlertsOn: Boolean
)
