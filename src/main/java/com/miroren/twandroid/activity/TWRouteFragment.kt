/*
 * Shows a satellite Google map on a wizard page where the user either places one draggable marker
 * or builds a multi-point route. Every location and route edit goes to a Delegate, which owns that
 * state. The companion factories set the usage (report or UAS) and the delegate, and onCreateView
 * reads the wizard's report and, when a delegate is set, prepares the map and camera. Map work
 * runs in getMapAsync callbacks, and each edit ends in redrawRoute, which clears and redraws the
 * map. The point/route switch is the only record of the current mode.
 */
package com.miroren.twandroid.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.miroren.twandroid.ITWFragment
import com.miroren.twandroid.R
import com.miroren.twandroid.WizardActivity
import com.miroren.twandroid.databinding.FragmentMapRouteBinding
import com.miroren.twandroid.fragment.ActivityFragment
import com.miroren.twandroid.fragment.ActivityFragment.ActivityFragmentButtonClick
import com.miroren.twandroid.report.ActivityReport
import com.miroren.twandroid.rxUtils.addTo
import com.miroren.twandroid.rxUtils.subscribeUsing
import com.miroren.twandroid.uas.ActorRoute
import com.miroren.twandroid.utils.drawRoute
import com.miroren.twandroid.utils.isGooglePlayServicesAvailable
import com.miroren.twandroid.utils.isLocationNullIsland

import java.util.concurrent.TimeUnit

import timber.log.Timber

class TWRouteFragment() : Fragment(), ITWFragment, RouteDrawingFragment {

  /**
   * Defaults to Report, so a page re-created through the no-argument constructor behaves as a
   * report page.
   */
  private var usage = Usage.Report
  private lateinit var delegate: Delegate
  private lateinit var binding: FragmentMapRouteBinding
  private lateinit var mapFragment: SupportMapFragment
  private lateinit var report: ActivityReport
  /**
   * Set only by drawMarker's map callback; until then setMarkerAndCameraToLocation moves just the
   * camera.
   */
  private var marker: Marker? = null
  /**
   * When true, setUpGoogleMap skips its initial camera move so the map keeps the camera position
   * it restored.
   */
  private var beingRestored = false

  /**
   * Only the companion factories call this; usage and delegate are kept in fields, not in fragment
   * arguments.
   */
  private constructor(usage: Usage, delegate: Delegate) : this() {
    this.usage = usage
    this.delegate = delegate
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentMapRouteBinding.inflate(inflater, container, false)

    // The cast throws if the layout has no SupportMapFragment under this id in the child manager.
    mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment

    beingRestored = savedInstanceState != null

    // Route points and their activities are read from and written to this report in
    // showMarkerChoicesUI, which does not go through the delegate.
    report = (activity as? WizardActivity)?.report
      ?: throw IllegalStateException("Report inaccessible on create, aborting")

    // The delegate is not saved, so a page the system re-creates has none and stays blank until
    // the wizard builds its pages again, once its permissions load.
    if (::delegate.isInitialized) setInitialStateFromDelegate(delegate)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Ensure the checked status of our point route switch is initialized correctly
    binding.pointRouteSwitch.isChecked = ::delegate.isInitialized && !delegate.route.isEmpty()
  }

  private fun isRouteModeOn() = binding.pointRouteSwitch.isChecked

  /**
   * Without Play Services the switch and instructions are hidden and no map listeners are
   * installed. The camera then follows the delegate's state: a null-island location triggers a
   * last-known-location lookup, a non-empty route is fitted on screen, and otherwise the camera
   * centres on the stored location.
   */
  private fun setInitialStateFromDelegate(delegate: Delegate) {
    val latLonDouble = delegate.latLon

    val activity = requireActivity()
    if (isGooglePlayServicesAvailable(activity)) {
      setUpGoogleMap(latLonDouble)
    } else {
      binding.pointRouteSwitch.visibility = View.GONE
      binding.lblRouteInstructions.visibility = View.GONE
    }

    if (latLonDouble.isLocationNullIsland()) {
      this.setToCurrentLocation(GingerbreadLastLocationFinder(requireActivity().applicationContext))
    } else if (!delegate.route.isEmpty()) {
      setupCameraToShowRoute(delegate.route)
      redrawRoute()
    } else {
      setMarkerAndCameraToLocation(latLonDouble)
    }
  }

  private fun setToCurrentLocation(locationFinder: GingerbreadLastLocationFinder) {
    // Passes 10 and a cutoff of five minutes before now; a null result means no usable fix was
    // found.
    val location = locationFinder.getLastBestLocation(10, System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(5L))
    if (location == null) {
      Toast.makeText(requireActivity().applicationContext, "Current location not available", Toast.LENGTH_SHORT).show()
    } else {
      // Storing the fix in the delegate lets a later drawMarker place its marker here.
      delegate.latLon = LatLng(location.latitude, location.longitude)
      setMarkerAndCameraToLocation(delegate.latLon)
    }
  }

  private fun setUpGoogleMap(target: LatLng) {
    mapFragment.getMapAsync { map ->
      try {
        // Throws without location permission; the map still works without the my-location layer.
        map.isMyLocationEnabled = true
      } catch (e: Exception) {
        Timber.Forest.tag("PERMISSION").d("Discarded error when enabling \"my location\" on map, user is unaffected.")
      }
      val mapSettings = map.uiSettings
      mapSettings.isCompassEnabled = true
      mapSettings.isMyLocationButtonEnabled = true
      map.mapType = GoogleMap.MAP_TYPE_SATELLITE
      if (!beingRestored) {
        map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(target, initialZoomLevel, 0f, 0f)))
      }
      // Report pages ignore taps in point mode. UAS pages in point mode move point 0 once it
      // exists, and that move does not call saveRoute. In route mode, or when the route is empty,
      // a tap appends a point and saves it. For example, the first tap on an empty UAS route adds
      // point 0.
      map.setOnMapClickListener { lng ->
        if (!isRouteModeOn() && usage == Usage.Report) {
          return@setOnMapClickListener
        }

        //If the route mode is deactivated, just update 1st point location
        if (!isRouteModeOn() && !delegate.route.isEmpty()) {
          delegate.route.updatePointLocation(0, lng)
        } else {
          delegate.route.addPoint(lng)
          delegate.saveRoute()
        }

        redrawRoute()
      }
      // A marker's tag is its point index, and untagged markers count as index 0. Returning true
      // stops the map's default marker-tap handling.
      map.setOnMarkerClickListener { marker ->
        showMarkerChoicesUI(marker.tag as? Int ?: 0)
        true
      }
      map.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
        override fun onMarkerDragStart(marker: Marker) {}
        override fun onMarkerDrag(marker: Marker) {}
        override fun onMarkerDragEnd(marker: Marker) {
          // drawMarker later installs its own drag listener, which replaces this one.
          val index = marker.tag as Int
          delegate.route.updatePointLocation(index, marker.position)
          redrawRoute()
        }
      })
      // Checking the switch turns route mode on. On report pages, unchecking clears the whole
      // route and returns to a single marker. On UAS pages, unchecking with more than one point
      // asks for confirmation; OK keeps only the first point, and Cancel re-checks the switch,
      // which runs this listener again with isChecked true. Unchecking a UAS route of zero or one
      // point does nothing here.
      binding.pointRouteSwitch.setOnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
          delegate.routeModeActivated()
          updateInstructions()
          redrawRoute()
        } else if (usage == Usage.Report) {
          delegate.route.clear()
          redrawRoute()
          delegate.routeModeDeactivated()
          updateInstructions()
          drawMarker()
        } else if (delegate.route.points.size > 1) {
          AlertDialog.Builder(requireActivity())
            .setMessage(R.string.change_from_route_mode_to_point_mode_warning)
            .setPositiveButton(R.string.ok) { _, _ ->
              delegate.route.clearAllButFirst()
              delegate.routeModeDeactivated()
              updateInstructions()
              redrawRoute()
            }
            .setNegativeButton(R.string.action_cancel) { _, _: Int -> binding.pointRouteSwitch.isChecked = true }.show()
        }
      }

      // Runs after all listeners are set, so the first drawing matches the switch state.
      updateInstructions()
      if (isRouteModeOn()) {
        redrawRoute()
      } else {
        drawMarker()
      }
    }
  }

  /**
   * Clears the map and adds one draggable marker tagged 0 at delegate.latLon. Its drag listener
   * writes every intermediate position into delegate.latLon.
   */
  private fun drawMarker() {
    mapFragment.getMapAsync { map ->
      map.clear()
      val marker = map.addMarker(
        MarkerOptions().position(delegate.latLon).draggable(true).title(
          getString(R.string.marker_label)))
      marker?.tag = 0
      this.marker = marker
      map.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
        override fun onMarkerDragStart(marker: Marker) {}
        override fun onMarkerDrag(marker: Marker) {
          delegate.latLon = marker.position
        }
        override fun onMarkerDragEnd(marker: Marker) {}
      })
    }
  }

  /**
   * In route mode, an empty route asks for waypoints, and a route whose points all lack activities
   * asks for activities. Once any point has activities, or in point mode, the label is hidden.
   */
  private fun updateInstructions() {
    if (isRouteModeOn()) {
      if (delegate.route.isEmpty()) {
        binding.lblRouteInstructions.visibility = View.VISIBLE
        binding.lblRouteInstructions.text = getString(R.string.route_add_waypoints)
      } else {
        val pointsWithActivities = delegate.route.points.filter { point -> point.activities.isNotEmpty() }
        if (pointsWithActivities.isEmpty()) {
          binding.lblRouteInstructions.visibility = View.VISIBLE
          binding.lblRouteInstructions.text = getString(R.string.route_add_activities)
        } else {
          binding.lblRouteInstructions.visibility = View.GONE
        }
      }
    } else {
      binding.lblRouteInstructions.visibility = View.GONE
    }
  }

  /**
   * Opens an activities page over pageContainer in the parent manager, adds it to the back stack,
   * and writes the results back into report.route at markerIndex.
   */
  private fun showMarkerChoicesUI(markerIndex: Int) {
    val transaction = parentFragmentManager.beginTransaction()

    val point = report.route.getPoint(markerIndex)
    // An index with no point opens the page with an empty activity map.
    val activities = point?.activities ?: mutableMapOf()

    val fragment =
      when (usage) {
        Usage.Report -> ActivityFragment.newInstanceWithButtons(activities)
        Usage.Uas -> ActivityFragment.newUasInstance(activities)
      }

    fragment.activitiesObservable.subscribeUsing(
      {
        if (this.report.route.isEmpty()) {
          this.report.route.addPoint(LatLng(this.report.latitude, this.report.longitude)) // Otherwise we can't save to that point
        }

        // Replaces the point's activities wholesale. If markerIndex still has no point, the result
        // is dropped.
        this.report.route.getPoint(markerIndex)?.let { p ->
          p.activities.clear()
          p.activities.putAll(it)
        }

        redrawRoute()
      },
      {
        Timber.e(it, "Error getting activities at point with index $markerIndex")
      }
    ).addTo(fragment.compositeSubscription)

    // Every button press removes the page in a new transaction. Save only redraws, and Delete also
    // drops the point at markerIndex.
    fragment.buttonObservable.subscribeUsing(
      onNext = { type ->
        when (type) {
          ActivityFragmentButtonClick.Save -> redrawRoute()
          ActivityFragmentButtonClick.Delete -> {
            // Remove the point from the route
            report.route.removePoint(markerIndex)
            redrawRoute()
          }
          else -> { /* No-op */ }
        }

        parentFragmentManager.beginTransaction().remove(fragment).commit()
      },
      onError = { Timber.e(it, "Error with button observer for activities fragment") }
    ).addTo(fragment.compositeSubscription)

    // The subscriptions above are collected in the page's compositeSubscription.
    transaction.add(R.id.pageContainer, fragment, ACTIVITIES)
    transaction.addToBackStack(null)
    transaction.commit()
  }

  /**
   * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap. createBitmap throws if
   * that size is not positive, for example -1 from a drawable with no intrinsic size.
   */
  private fun getMarkerIconFromDrawable(drawable: Drawable): BitmapDescriptor {
    val canvas = Canvas()
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    canvas.setBitmap(bitmap)
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    drawable.draw(canvas)
    return BitmapDescriptorFactory.fromBitmap(bitmap)
  }

  /**
   * map.clear also removes the single marker. The map is redrawn from delegate.route, and the
   * instruction label is refreshed afterwards.
   */
  override fun redrawRoute() {
    mapFragment.getMapAsync { map ->
      map.clear()

      if (!delegate.route.isEmpty()) {
        map.drawRoute(requireContext(), delegate.route.toReportRoute(), true, false)
      }

      updateInstructions()
    }
  }

  /**
   * LatLngBounds.builder().build throws when no point was included. The only caller passes a
   * non-empty route.
   */
  private fun setupCameraToShowRoute(route: ActorRoute) {
    mapFragment.getMapAsync { map ->
      val bounds = LatLngBounds.builder()

      for (point in route.points) {
        bounds.include(LatLng(point.latitude, point.longitude))
      }

      // Keeps 120 pixels between the outermost points and the map edges.
      map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), PIXEL_PADDING_FOR_ROUTE_EDGES))
      redrawRoute()
    }
  }

  private fun setMarkerAndCameraToLocation(latlng: LatLng) {
    mapFragment.getMapAsync { map ->
      marker?.position = latlng
      map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(latlng, postGeocodeZoomLevel, 0f, 0f)))
    }
  }

  /**
   * Owns the marker location and the route. The fragment writes latLon on drag and location
   * lookup, and mutates route in place.
   */
  interface Delegate {
    var latLon: LatLng
    val route: ActorRoute

    fun routeModeActivated()
    fun routeModeDeactivated()

    fun saveRoute()
  }

  /**
   * Report clears the route when leaving route mode and ignores taps in point mode. Uas keeps the
   * first point and lets taps move it.
   */
  private enum class Usage {
    Report, Uas
  }

  companion object {
    private const val ACTIVITIES = "activities"
    private const val PIXEL_PADDING_FOR_ROUTE_EDGES = 120
    /**
     * Zoom used when centring on a known or freshly found location, one step closer than the
     * initial zoom.
     */
    private const val postGeocodeZoomLevel = 18f
    private const val initialZoomLevel = 17f

    /**
     * The only way to attach a delegate; a page re-created by the system has none.
     */
    fun newReportInstance(delegate: Delegate): TWRouteFragment = TWRouteFragment(Usage.Report, delegate)
    fun newUasInstance(delegate: Delegate): TWRouteFragment = TWRouteFragment(Usage.Uas, delegate)
  }
}
