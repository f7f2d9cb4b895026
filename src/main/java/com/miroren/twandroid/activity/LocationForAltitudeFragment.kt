/*
 * A wizard screen where the user taps a satellite map to place the single route point of one UAS.
 * The screen measures the distance from the report's stored location to the tapped spot and, using
 * the report's recording angle, works out an altitude. Both values are written to the report's UAS
 * and to the point's hovering details. onCreateView gets the report from the host WizardActivity
 * and prepares the map and camera, and onViewCreated builds the marker icons. Each tap then runs
 * updateAltitudeCalculation, then updatePointLocationAndDetails, then redrawRoute. All map work
 * runs in getMapAsync callbacks that read the shared report, binding and icon fields.
 */
package com.miroren.twandroid.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.miroren.twandroid.DaggerHelper
import com.miroren.twandroid.ITWFragment
import com.miroren.twandroid.ImageUtils
import com.miroren.twandroid.R
import com.miroren.twandroid.WizardActivity
import com.miroren.twandroid.databinding.FragmentUasLocationAltitudeBinding
import com.miroren.twandroid.persisters.UserAccountSettingsPersister
import com.miroren.twandroid.report.ActivityReport
import com.miroren.twandroid.twapi.UnitSystem
import com.miroren.twandroid.uas.UASActivity
import com.miroren.twandroid.utils.isGooglePlayServicesAvailable
import com.miroren.twandroid.utils.isLocationNullIsland
import com.miroren.twandroid.utils.metersTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class LocationForAltitudeFragment : Fragment(), ITWFragment, RouteDrawingFragment {

    @Inject
    lateinit var userSettings: UserAccountSettingsPersister

    /**
     * Read only inside the map-ready callback of setUpGoogleMap.
     */
    private var beingRestored: Boolean = false
    private lateinit var mapFragment: SupportMapFragment
    private lateinit var report: ActivityReport
    private lateinit var binding: FragmentUasLocationAltitudeBinding
    private var marker: Marker? = null
    // built from the activity's resources, so they are initialised inside onViewCreated
    private var markerWithActivities: BitmapDescriptor? = null
    private var defaultMarker: BitmapDescriptor? = null

    companion object {
        private const val initialZoomLevel = 17.0f
        private const val postGeocodeZoomLevel = 18.0f
        // the one UAS and the one route point this screen works with, and the hover detail key
        private const val UAS_ID = 0
        private const val ROUTE_POINT_NUMBER = 0
        private const val ROUTE_ALTITUDE_VALUE = UASActivity.ALTITUDE_KEY

        /**
         * Takes no arguments because all state comes from the host activity's report.
         */
        fun newInstance(): LocationForAltitudeFragment {
            return LocationForAltitudeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding has to exist before setInitialStateFromReport runs, because that method may
        // hide txtDistanceAndAltitude.
        binding = FragmentUasLocationAltitudeBinding.inflate(inflater, container, false)

        // Injection happens here, before any redrawRoute callback can read userSettings for the
        // unit system.
        DaggerHelper.getModule().inject(this)

        // The cast fails if the layout does not hold a SupportMapFragment under R.id.map_fragment.
        mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment

        // remember whether the fragment is being recreated, so the camera isn't reset on restore
        beingRestored = savedInstanceState != null

        // This is the activity's own report object, so every location, distance, altitude and
        // route change made here lands on it; any other host activity causes an exception.
        report = (activity as? WizardActivity)?.report
            ?: throw IllegalStateException("Report inaccessible on create, aborting")
        // This needs report and binding, so it must come after both are assigned.
        setInitialStateFromReport()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If a drawable cannot be loaded, its icon field stays null.
        activity?.resources?.let {
            markerWithActivities = ResourcesCompat.getDrawable(
                it,
                R.drawable.ic_route_point_activities,
                null
            )?.let { drawable -> ImageUtils.getMarkerIconFromDrawable(drawable) }
            defaultMarker = ResourcesCompat.getDrawable(
                it,
                R.drawable.ic_route_point_no_activities,
                null
            )?.let { drawable -> ImageUtils.getMarkerIconFromDrawable(drawable) }
        }
    }


    /**
     * Sets up the map only when Play services are available. If the report's coordinates count as
     * unset by isLocationNullIsland, it asks for a last known fix, passing 10 and a timestamp five
     * minutes before now. A found fix both moves the camera and becomes the report's location. If
     * no fix is found, a toast is shown and the report keeps its coordinates.
     */
    private fun setInitialStateFromReport() {
        val startLocation = LatLng(
            report.latitude,
            report.longitude
        )
        if (isGooglePlayServicesAvailable(requireActivity())) {
            setUpGoogleMap(startLocation)
        } else {
            // Without Play services no map click can fill this text, so it is hidden.
            binding.txtDistanceAndAltitude.visibility = View.GONE
        }
        //location initialisation
        if (startLocation.isLocationNullIsland()) {
            val locationFinder = GingerbreadLastLocationFinder(
                requireActivity().applicationContext
            )

            locationFinder.getLastBestLocation(10, System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(5))
                ?.let {
                    setMapCameraLocation(LatLng(it.latitude, it.longitude))
                    // Storing the fix makes it the reference point that updateAltitudeCalculation
                    // measures distances from.
                    report.latitude = it.latitude
                    report.longitude = it.longitude
                } ?: Toast.makeText(
                    requireActivity().applicationContext.applicationContext,
                    "Current location not available",
                    Toast.LENGTH_SHORT
                ).show()
        } else {
            //just show the location
            setMapCameraLocation(startLocation)
        }
    }

    /**
     * Permission is not checked in advance. Instead, the try block below turns a refused
     * my-location call into a flag, and the click listener captures that flag.
     */
    @SuppressLint("MissingPermission")
    private fun setUpGoogleMap(
        startLocation: LatLng
    ) {
        mapFragment.getMapAsync { map ->
            var hasBeenGrantedLocationPermission = true
            try {
                // The maps library throws here when location permission has not been granted.
                map.isMyLocationEnabled = true
            } catch (e: Exception) {
                hasBeenGrantedLocationPermission = false
                Timber.tag("PERMISSIONS")
                    .v("Couldn't set my location on map, user needs to give us permission!")
            }
            //Settings for the UiSettings class
            with(map.uiSettings) {
                isCompassEnabled = true
                isMyLocationButtonEnabled = hasBeenGrantedLocationPermission
            }
            map.mapType = GoogleMap.MAP_TYPE_SATELLITE

            // On recreation the map keeps its restored camera instead of jumping back to the
            // report location.
            if (!beingRestored) {
                map.moveCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition(
                            startLocation, initialZoomLevel, 0f, 0f
                        )
                    )
                )
            }

            // Each tap first updates the report and route, then hides the text when there is no
            // permission, then redraws.
            map.setOnMapClickListener {
                updateAltitudeCalculation(it, hasBeenGrantedLocationPermission)
                if (!hasBeenGrantedLocationPermission) {
                    binding.txtDistanceAndAltitude.visibility = View.GONE
                }
                redrawRoute()
            }

            // Returning true consumes marker taps, so the default info window and camera centering
            // do not happen.
            map.setOnMarkerClickListener { true }

            // Draws any point already stored in the report once the map is ready.
            redrawRoute()
        }

    }

    /**
     * Without permission, details stays empty and only the point moves. With permission, altitude
     * = rint(tan(angle) × distance). For example, 100 m at 0.5 rad gives tan 0.5463 × 100 = 54.63,
     * which becomes 55. Math.rint rounds halves to even, so 54.5 becomes 54.
     */
    private fun updateAltitudeCalculation(uasLatLng: LatLng, hasLocationPermission: Boolean) {
        val details = mutableMapOf<String, Int>()
        if (hasLocationPermission) {
            val distanceMeters = uasLatLng.metersTo(
                LatLng(report.latitude, report.longitude)
            )
            // toInt truncates, so 99.9 m is stored as 99.
            report.getUas(UAS_ID)?.distanceMeters = distanceMeters.toInt()
            val altitudeMeters: Int? =
                report.getAngleOfRecordingRadians()?.let { angleRadians ->
                    // altitude from the recording angle, rounded
                    (angleRadians).let {
                        Math.rint(kotlin.math.tan(it) * distanceMeters)
                    }.toInt()

                }
            // The result is null when the report has no recording angle. A negative angle gives a
            // negative altitude, which is dropped, and the point's earlier altitude detail then
            // survives the merge below.
            if (altitudeMeters != null && altitudeMeters >= 0) {
                report.getUas(UAS_ID)?.altitudeMeters = altitudeMeters
                details[ROUTE_ALTITUDE_VALUE] = altitudeMeters
            }
        }
        updatePointLocationAndDetails(uasLatLng, details)
    }

    /**
     * The first call adds the point with a hovering entry holding details, which may be empty.
     * Later calls move point 0 and merge details into its existing hovering map. For example,
     * existing {altitude: 40} merged with {} stays 40, while merging with {altitude: 55} becomes
     * 55.
     */
    private fun updatePointLocationAndDetails(
        location: LatLng,
        details: Map<String, Int> = mutableMapOf()
    ) {
        // alt fragment deals with a singular point with a location and altitude
        if (report.route.isEmpty()) {
            report.route.addPoint(
                location,
                mutableMapOf(UASActivity.Hovering.activityId to details)
            )
        } else {
            // for this single point, we don't care about the ID
            report.route.updatePointLocation(ROUTE_POINT_NUMBER, location)

            // new altitude might be the same as previously or might've changed but in either case,
            // one update should leave the values in the correct state
            report.route.getActivitiesAtPoint(ROUTE_POINT_NUMBER)
                .let { activeAtIndex ->
                    val existingHoverDetails =
                        activeAtIndex[UASActivity.Hovering.activityId]?.toMutableMap()
                            ?: mutableMapOf()
                    // Map plus keeps the right-hand value for a duplicate key, so new details
                    // replace old ones.
                    val newHoverDetails = existingHoverDetails + details
                    // Only the hovering entry is replaced, and the point's other activities are
                    // kept.
                    activeAtIndex + (UASActivity.Hovering.activityId to
                            newHoverDetails)
                }.toMutableMap().let {
                    report.route.updatePointActivities(
                        ROUTE_POINT_NUMBER,
                        it
                    )
                }
        }
    }

    /**
     * Redraw all route points and their details on the map, resetting distance and altitude fields
     */
    override fun redrawRoute() {
        // The marker and text are rebuilt from the report alone, so calling this again after any
        // change leaves the map consistent.
        mapFragment.getMapAsync { map ->
            map.clear()
            binding.txtDistanceAndAltitude.text = ""

            if (!report.route.isEmpty()) {
                // draw marker
                report.route.getPoint(ROUTE_POINT_NUMBER)
                    ?.let { point ->
                        val locationMarker: Marker? = map.addMarker(
                            MarkerOptions()
                                .position(LatLng(point.latitude, point.longitude))
                                .anchor(0.5f, 0.5f)
                                .icon(
                                    if (point.activities.isNotEmpty()) markerWithActivities
                                    else defaultMarker
                                )
                        )
                        // The tag holds the point's index.
                        locationMarker?.let { it.tag = ROUTE_POINT_NUMBER }

                    }

                // The UAS altitude is overwritten from the point's hovering details, so the route
                // point decides the shown altitude, and it becomes null when that detail is
                // missing.
                report.getUas(
                    UAS_ID
                )?.let { uas ->
                    uas.altitudeMeters = report.route.getPoint(
                        ROUTE_POINT_NUMBER
                    )?.activities?.get(
                        UASActivity.Hovering.activityId
                    )?.get(ROUTE_ALTITUDE_VALUE)
                    // A null, zero or negative distance, or a null context, gives an empty
                    // component, and trim removes the leftover space when only one component is
                    // present.
                    val distanceMessageComponent =
                        uas.distanceMeters?.takeIf { it > 0 }?.let { distance ->
                            when (userSettings.unitSystem) {
                                UnitSystem.Metric -> context?.getString(
                                    R.string.distance_label_metric,
                                    distance
                                )
                                UnitSystem.Imperial -> context?.getString(
                                    R.string.distance_label_imperial,
                                    distance.fromMetersToFeet()
                                )
                            }
                        } ?: ""
                    val altitudeMessageComponent =
                        uas.altitudeMeters?.takeIf { it > 0 }?.let { altitude ->
                            when (userSettings.unitSystem) {
                                UnitSystem.Metric -> context?.getString(
                                    R.string.altitude_label_metric,
                                    altitude
                                )
                                UnitSystem.Imperial -> context?.getString(
                                    R.string.altitude_label_imperial,
                                    altitude.fromMetersToFeet()
                                )
                            }
                        } ?: ""
                    binding.txtDistanceAndAltitude.text =
                        "$distanceMessageComponent $altitudeMessageComponent".trim()
                }
            }
        }
    }

    /**
     * Always uses the closer postGeocodeZoomLevel and zero tilt and bearing.
     */
    private fun setMapCameraLocation(latlng: LatLng) {
        mapFragment.getMapAsync {
            marker?.position = latlng
            it.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition(latlng, postGeocodeZoomLevel, 0f, 0f)
                )
            )
        }
    }
}

/**
 * Truncates rather than rounds, so 1 m gives 3 ft.
 */
private fun Int.fromMetersToFeet() = (this / 0.3048).toInt()
