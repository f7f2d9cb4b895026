/*
 * Holds one report summary that Gson reads from JSON. Each PascalCase key maps to a Kotlin
 * property through @SerializedName, and only the ID and activity time have no default value.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID

/**
 * Coordinates default to 0.0 and reference numbers to 0, so a zero can be a real value or a
 * missing key. The type, submitted time and text fields are nullable and default to null.
 */
data class ReportSummary(
    @SerializedName("ID")
    val id: UUID,
    @SerializedName("Type")
    val type: ReportType? = null,
    @SerializedName("ReportRefNum")
    val reportRefNum: Int = 0,
    @SerializedName("ActivityTime")
    val activityTime: Date,
    @SerializedName("SubmittedTime")
    val submittedTime: Date? = null,
    @SerializedName("SiteName")
    val siteName: String? = null,
    @SerializedName("SiteRefNum")
    val siteRefNum: Int = 0,
    @SerializedName("IsInThreatPattern")
    val isInThreatPattern: Boolean = false,
    @SerializedName("ThreatPatternRefNum")
    val threatPatternRefNum: Int = 0,
    @SerializedName("LocationAddress")
    val locationAddress: String? = null,
    @SerializedName("Latitude")
    val latitude: Double = 0.0,
    @SerializedName("Longitude")
    val longitude: Double = 0.0,
    @SerializedName("NarrativeExcerpt")
    val narrativeExcerpt: String? = null
)
