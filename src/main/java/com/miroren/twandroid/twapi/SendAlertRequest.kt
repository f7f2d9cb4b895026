/*
 * Carries an outgoing alert's fields, written to JSON under PascalCase keys.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * No field has a default, so callers must supply every value.
 */
data class SendAlertRequest(
    @SerializedName("AlertLevel") val alertLevel: AlertLevel,
    @SerializedName("Attachments") val attachments: List<UUID>,
    @SerializedName("Body") val body: String,
    @SerializedName("Latitude") val latitude: Double,
    @SerializedName("Longitude") val longitude: Double,
    @SerializedName("Subject") val subject: String
)
