/*
 * Gson-mapped request body that acknowledges one alert by its ID, with a nullable safety flag.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class AckAlertRequest(
    @SerializedName("AlertID") val alertId: UUID,
    @SerializedName("IsSafe") val isSafe: Boolean?
)
