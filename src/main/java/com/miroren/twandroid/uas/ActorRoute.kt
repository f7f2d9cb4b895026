/*
 * Holds an editable UAS route as an ordered list of points, each with a position and a map from
 * activity to its detail values. Callers edit points by list index, so removing a point shifts
 * every later index down by one. toReportRoute turns the list into a ReportRoute, numbering points
 * from 0 and sorting each point's activities into lists by SarType.
 */
package com.miroren.twandroid.uas

import com.google.android.gms.maps.model.LatLng
import com.miroren.twandroid.ActivityId
import com.miroren.twandroid.report.SarType
import com.miroren.twandroid.twapi.ReportActivityWithoutType
import com.miroren.twandroid.twapi.ReportRoute
import com.miroren.twandroid.twapi.RoutePoint
import java.io.Serializable

class ActorRoute : Serializable {

    private val entries: MutableList<UASRouteEntry> = mutableListOf()
    private val toReportActivityWithoutType = { entry: Map.Entry<ActivityId, Map<String,Int>> ->
        ReportActivityWithoutType.build(entry.key.id, entry.value)
    }

    /**
     * The default map is made new on each call, so points added without activities never share one
     * map that toggleActivity would then edit.
     */
    fun addPoint(latLng: LatLng, activityToDetailMap : MutableMap<ActivityId, Map<String,Int>> = mutableMapOf()) {
        entries.add(
            UASRouteEntry(
                latLng.latitude,
                latLng.longitude,
                activityToDetailMap
            )
        )
    }

    fun removePoint(entryIndex: Int) {
        entries.removeAt(entryIndex)
    }

    fun updatePointLocation(index: Int, position: LatLng) {
        // copy replaces only the coordinates, and the point keeps its activities map.
        entries[index] = entries[index].copy(latitude = position.latitude, longitude = position.longitude)
    }

    fun updatePointActivities(index: Int, activities: Map<ActivityId, Map<String,Int>>) {
        // toMutableMap stores a fresh copy, so later toggleActivity calls leave the caller's map
        // unchanged.
        entries[index] =
            entries[index].copy(activities = activities.toMutableMap())
    }


    fun toggleActivity(markerIndex: Int, uasActivity: UASActivity, activityDetail: Map<String, Int> = emptyMap()) {
        // Works as an on/off switch: an activity already at the point is removed and
        // activityDetail is ignored; otherwise the activity is added with activityDetail.
        if (entries[markerIndex].activities.containsKey(uasActivity.activityId))
            entries[markerIndex].activities.remove(uasActivity.activityId)
        else
            entries[markerIndex].activities.put(
                uasActivity.activityId,
                activityDetail
            )

    }

    fun isEmpty() = entries.isEmpty()

    val points get() = entries.toList()

    /**
     * Returns null only for an empty route; on a non-empty route an out-of-range index still
     * throws.
     */
    fun getPoint(markerIndex: Int) = if (entries.isEmpty()) null else entries[markerIndex]

    fun getActivitiesAtPoint(markerIndex: Int) = entries[markerIndex].activities

    fun clear() = entries.clear()

    /**
     * Reset the route to only the first point.
     */
    fun clearAllButFirst() {
        // The first point is saved before clearing, and an empty route stays empty.
        val entry = entries.firstOrNull()
        entries.clear()
        entry?.let { entries.add(entry) }
    }

    fun toReportRoute(): ReportRoute? {
        if (points.isEmpty()) {
            return null
        }
        // orderNumber is the list index, so three points get 0, 1 and 2; each activity goes to the
        // list whose SarType matches its ActivityId's sarType.
        return ReportRoute(points.mapIndexed { index, uasRouteEntry ->
            RoutePoint(
                latitude = uasRouteEntry.latitude,
                longitude = uasRouteEntry.longitude,
                orderNumber = index,
                surveillanceActivities =uasRouteEntry.activities.entries
                    .filter(typeEquals(SarType.Surveillance))
                    .map(toReportActivityWithoutType),
                logisticalActivities = uasRouteEntry.activities.entries
                    .filter(typeEquals(SarType.Logistical))
                    .map(toReportActivityWithoutType),
                criminalActivities = uasRouteEntry.activities.entries
                    .filter(typeEquals(SarType.Criminal))
                    .map(toReportActivityWithoutType),
                schoolSafetyActivities = uasRouteEntry.activities.entries
                    .filter(typeEquals(SarType.School))
                    .map(toReportActivityWithoutType),
                uasActivities = uasRouteEntry.activities.entries
                    .filter(typeEquals(SarType.Uas))
                    .map(toReportActivityWithoutType),
                violentExtremismActivities = uasRouteEntry.activities.entries
                    .filter(typeEquals(SarType.ViolentExtremism))
                    .map(toReportActivityWithoutType)
            )
        })
    }

    private fun typeEquals(targetType: SarType) = { entry: Map.Entry<ActivityId, Map<String, Int>> ->
        targetType == entry.key.sarType
    }

    fun getMedianLatitude(): Double{
        val size = points.size
        // Picks by route order, not by sorted latitude: for 4 points it averages entries[1] and
        // entries[2], and for 3 points it returns entries[1]. An empty route reads index -1 and
        // throws, so callers need at least one point.
        val medianLatitude = if (size % 2 == 0) {
            (entries[(size / 2) - 1].latitude + entries[size / 2].latitude) / 2
        } else {
            entries[size / 2].latitude
        }
        return medianLatitude
    }

    fun getMedianLongitude():Double{
        val size = points.size
        // Uses the same middle-by-order rule as getMedianLatitude.
        val medianLongitude = if (size % 2 == 0) {
            (entries[size / 2 - 1].longitude + entries[size / 2].longitude) / 2
        } else {
            entries[size / 2].longitude
        }
        return medianLongitude
    }

    fun isSinglePoint() = entries.size == 1
}
