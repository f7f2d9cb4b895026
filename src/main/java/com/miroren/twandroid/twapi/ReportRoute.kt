/*
 * Wraps a Gson-mapped list of route points and packs them into a compact string through
 * ReportRouteExtra; unpackFromExtraString reverses this and returns null for null or blank input.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName

data class ReportRoute(
    @SerializedName("Points") val points: List<RoutePoint> = emptyList()
) {
    fun packToExtraString(): String {
        // Sorting first makes the packed string follow route order, whatever order the list holds.
        val packedList = points.sortedBy { it.orderNumber}.map {point -> ExtraPoint(
            point.latitude,
            point.longitude,
            point.activityCount()
        )}
        return ReportRouteExtra(packedList).write()
    }
    companion object {
        fun unpackFromExtraString(routeString: String?): ReportRouteExtra? {
            if (routeString.isNullOrBlank()) {
                return null
            }
            return ReportRouteExtra.read(routeString)
        }
    }
}
