/*
 * Describes one report as it travels in JSON: each property is bound to a capitalised wire key
 * through Gson's SerializedName, so renaming a Kotlin property leaves the JSON format unchanged,
 * while editing an annotation string changes it. A report bundles scalar details with lists of
 * people, vehicles, UASs, attachments and seven activity categories, plus an optional route.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName
import com.miroren.twandroid.twapi.models.report.EnumeratedPersonPrintDetail
import com.miroren.twandroid.twapi.models.report.EnumeratedUasPrintDetail
import com.miroren.twandroid.twapi.models.report.EnumeratedVehiclePrintDetail
import java.util.Date
import java.util.UUID

/**
 * Only startTime lacks a default, so code building a Report must pass it while every other field
 * may be left out; lists default to empty rather than null, and coordinates default to 0.0, so a
 * report built without a location reads as latitude 0, longitude 0. As a data class, equality,
 * hashCode and copy cover every field, and the lists compare element by element.
 */
data class Report(
    @SerializedName("ID") val id: UUID? = null,
    @SerializedName("SiteName") val siteName: String? = null,
    @SerializedName("ReportNumber") val reportNumber: String? = null,
    @SerializedName("Origin") val origin: Int? = null,
    @SerializedName("StartTime") val startTime: Date,
    @SerializedName("Latitude") val latitude: Double = 0.0,
    @SerializedName("Longitude") val longitude: Double = 0.0,
    @SerializedName("LocationAddress") val locationAddress: String? = null,
    @SerializedName("Narrative") val narrative: String? = null,
    @SerializedName("Suspiciousness") val suspiciousness: Int? = null,
    @SerializedName("Persons") val persons: List<EnumeratedPersonPrintDetail> = emptyList(),
    @SerializedName("Vehicles") val vehicles: List<EnumeratedVehiclePrintDetail> = emptyList(),
    @SerializedName("UASs") val uass: List<EnumeratedUasPrintDetail> = emptyList(),
    @SerializedName("Attachments") val attachments: List<AttachmentDetail> = emptyList(),
    @SerializedName("CreatedBy") val createdBy: String? = null,
    @SerializedName("CreatedOn") val createdOn: Date? = null,
    @SerializedName("SiteID") val siteId: UUID? = null,
    @SerializedName("IsSchoolSafety") val isSchoolSafety: Boolean? = null,
    @SerializedName("InvolvesSocialMedia") val involvesSocialMedia: Boolean? = null,
    @SerializedName("Route") val route: ReportRoute? = null,
    @SerializedName("SurveillanceActivities") val surveillanceActivities: List<ReportActivityWithoutType> = emptyList(),
    @SerializedName("LogisticalActivities") val logisticalActivities: List<ReportActivityWithoutType> = emptyList(),
    @SerializedName("NibrsActivities") val nibrsActivities: List<ReportActivityWithoutType> = emptyList(),
    @SerializedName("SchoolSafetyActivities") val schoolSafetyActivities: List<ReportActivityWithoutType> = emptyList(),
    @SerializedName("UASActivities") val uASActivities: List<ReportActivityWithoutType> = emptyList(),
    @SerializedName("AttackPlanningCycleActivities") val attackPlanningCycleActivities: List<ReportActivityWithoutType> = emptyList(),
    @SerializedName("ViolentExtremismActivities") val violentExtremismActivities: List<ReportActivityWithoutType> = emptyList()
)
