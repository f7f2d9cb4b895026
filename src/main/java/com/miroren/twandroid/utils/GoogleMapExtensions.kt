/*
 * Draws a report route on a Google map as a red polyline with one marker per point, and can move
 * the camera to show the whole route. The ReportRoute overload converts its route and hands over
 * to the ReportRouteExtra overload, which does all the drawing. A marker's icon depends on whether
 * its point has activities.
 */
package com.miroren.twandroid.utils

import android.content.Context
import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.miroren.twandroid.ImageUtils
import com.miroren.twandroid.R
import com.miroren.twandroid.twapi.ReportRoute
import com.miroren.twandroid.twapi.ReportRouteExtra

/**
 * Takes a nullable route, so a caller holding an optional route can pass it directly.
 */
fun GoogleMap.drawRoute(context: Context, route: ReportRoute?, clickable: Boolean = false, updateMapBounds: Boolean = true) {
    // Round-trips the route through its extra string form; a null route or a failed unpack draws
    // nothing.
    val extraRoute = ReportRoute.unpackFromExtraString(route?.packToExtraString()) ?: return
    drawRoute(context, extraRoute, clickable, updateMapBounds)
}

fun GoogleMap.drawRoute(context: Context, route: ReportRouteExtra, clickable: Boolean = false, updateMapBounds: Boolean = true) {
    // Points are added in the order of route.points, so the line joins them in that order.
    val polyline = PolylineOptions().color(Color.RED)
    // If resources are unavailable nothing is drawn; either icon may still be null if its drawable
    // fails to load.
    val (pointWithActivitiesIcon, pointNoActivitiesIcon) = context.resources?.let {
        ResourcesCompat.getDrawable(it, R.drawable.ic_route_point_activities, null)?.let {
            ImageUtils.getMarkerIconFromDrawable(
                it
            )
        } to ResourcesCompat.getDrawable(
            it,
            R.drawable.ic_route_point_no_activities,
            null
        )?.let { ImageUtils.getMarkerIconFromDrawable(it) }
    } ?: return
    // Each marker's title comes from a plural resource with the activity count, so a count of 1
    // and a count of 3 can have different wording.
    route.points.forEachIndexed { index, it ->
        val latLng = LatLng(it.latitude, it.longitude)
        polyline.add(latLng)
        // The marker tag stores the point's index in the route so taps can be matched back to a
        // point.
        addMarker(
            MarkerOptions()
                .position(latLng)
                .icon(
                    if (it.activityCount > 0) pointWithActivitiesIcon else pointNoActivitiesIcon
                )
                .draggable(false)
                .anchor(0.5f, 0.5f)
                .title(
                    context.resources.getQuantityString(
                        R.plurals.point_with_activities,
                        it.activityCount,
                        it.activityCount
                    )
                )
        )?.apply { tag = index }
    }
    // Clickability is set once all points are in, and the line is added to the map only once, with
    // every point.
    polyline.clickable(clickable)
    addPolyline(polyline)
    // With updateMapBounds false, the camera stays where the caller left it.
    if (updateMapBounds) {
        // All four bounds exist whenever the route has any point, so the midpoint branch only runs
        // for an empty route.
        val swLat = route.points.minByOrNull { it.latitude }?.latitude
        val swLong = route.points.minByOrNull { it.longitude }?.longitude
        val neLat = route.points.maxByOrNull { it.latitude }?.latitude
        val neLong = route.points.maxByOrNull { it.longitude }?.longitude
        val cameraUpdate: CameraUpdate
        if (swLat != null && swLong != null && neLat != null && neLong != null) {
            // The box takes the smallest and largest latitude and longitude separately, so its
            // corners need not be route points; 100 is the padding in pixels.
            cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                LatLngBounds(LatLng(swLat, swLong), LatLng(neLat, neLong)),
                100
            )
        } else {
            // Holds the point count, not an index: with four points the middle two, indices 1 and
            // 2, are averaged.
            val midIndex = route.points.size
            if (midIndex == 0) return
            val latLng =
                if (midIndex % 2 == 1) {
                    // With an odd count such as 5, this is index 2, the exact middle point.
                    route.points.get(midIndex / 2).let { LatLng(it.latitude, it.longitude) }
                } else {
                    LatLng(
                        (route.points.get((midIndex / 2) - 1).latitude + route.points.get(midIndex / 2).latitude) / 2,
                        (route.points.get((midIndex / 2) - 1).longitude + route.points.get(midIndex / 2).longitude) / 2
                    )
                }
            // Zoom 10 with no tilt or bearing.
            val position = CameraPosition(latLng, 10f, 0f, 0f)
            cameraUpdate = CameraUpdateFactory.newCameraPosition(position)
        }
        // moveCamera jumps to the new view without animation.
        moveCamera(cameraUpdate)
    }
}
