/*
 * Models one numbered point on a route, read from JSON by Gson. It holds six category lists of
 * activities recorded at that point, and activityCount totals them.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName

/**
 * Every list defaults to empty, so a category with no activities adds zero to the count.
 * criminalActivities is filled from the JSON key NibrsActivities rather than a matching name.
 */
data class RoutePoint(
    @SerializedName("Latitude")
    val latitude: Double = 0.0,
    @SerializedName("Longitude")
    val longitude: Double = 0.0,
    @SerializedName("OrderNumber")
    val orderNumber: Int = 0,
    @SerializedName("SurveillanceActivities")
    val surveillanceActivities: List<ReportActivityWithoutType> = emptyList(),
    @SerializedName("LogisticalActivities")
    val logisticalActivities: List<ReportActivityWithoutType> = emptyList(),
    @SerializedName("NibrsActivities")
    val criminalActivities: List<ReportActivityWithoutType> = emptyList(),
    @SerializedName("SchoolSafetyActivities")
    val schoolSafetyActivities: List<ReportActivityWithoutType> = emptyList(),
    @SerializedName("UASActivities")
    val uasActivities: List<ReportActivityWithoutType> = emptyList(),
    @SerializedName("ViolentExtremismActivities")
    val violentExtremismActivities: List<ReportActivityWithoutType> = emptyList()
) {
    /**
     * Adds the sizes of all six lists; for example, 2 surveillance and 1 UAS activity with the
     * rest empty gives 3.
     */
    fun activityCount(): Int =
        surveillanceActivities.count() + logisticalActivities.count() + criminalActivities.count() + schoolSafetyActivities.count() + uasActivities.count() + violentExtremismActivities.count()
}
