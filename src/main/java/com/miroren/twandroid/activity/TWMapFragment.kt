/*
 * Lets the user pick a location on a Google map and writes it back through a Delegate, which
 * supplies the starting point and description text. A location can be set by dragging the marker,
 * by using the device's last known location once permission is granted, or by geocoding the typed
 * text and taking the result nearest the current point. Map work runs inside getMapAsync
 * callbacks, so the marker and button listeners exist only after the map is ready. The delegate
 * must be assigned before onCreateView for the initial state to load, and permission subscriptions
 * gathered along the way are cleared in onDestroy.
 */
package com.miroren.twandroid.activity

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.miroren.twandroid.DaggerHelper
import com.miroren.twandroid.ITWFragment
import com.miroren.twandroid.R
import com.miroren.twandroid.TWGlobals
import com.miroren.twandroid.behaviors.LocationPermissionResponse
import com.miroren.twandroid.behaviors.LocationPermissionsRequestingActivity
import com.miroren.twandroid.databinding.FragmentMapLocationBinding

import java.io.IOException

import javax.inject.Inject

import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

class TWMapFragment : Fragment(), ITWFragment
{
    // Shared state the fragment reads and writes: latLon is updated on marker drag end, on current
    // location and after geocoding, while locationString is written on pause and after a
    // successful geocode.
    interface Delegate {
        fun isLocationSet() : Boolean
        var latLon : LatLng
        var locationString : String?
    }

    @Inject lateinit var globals : TWGlobals

    var delegate : Delegate? = null

    private lateinit var binding : FragmentMapLocationBinding
    private lateinit var mapFragment : SupportMapFragment
    // Assigned in the map-ready callback and null until then, so setLocation's marker move is
    // skipped before the map is set up.
    private var marker : Marker? = null
    // Collects one subscription per permission request so onDestroy can clear them all.
    private val compositeSubscription = CompositeSubscription()

    companion object {
        @JvmStatic
        fun newInstance() = TWMapFragment()
        // Zoom 10 frames the starting area; zoom 16 is used once a specific point is chosen,
        // giving a much closer view.
        private const val initialZoomLevel = 10
        private const val postGeocodeZoomLevel = 16
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // Injection must happen before setToCurrentLocation reads globals.
        DaggerHelper.getModule().inject(this)
        binding = FragmentMapLocationBinding.inflate(inflater, container, false)
        mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
        setInitialStateFromDelegate(this.delegate)
        return binding.root
    }

    override fun onDestroy() {
        compositeSubscription.clear()
        super.onDestroy()
    }

    // With no delegate neither text nor map is set up, so the marker and button listeners are
    // never created.
    private fun setInitialStateFromDelegate(delegate: Delegate?) {
        if (delegate == null) {
            return
        }
        val latLon = delegate.latLon
        binding.describeLocationTextView.setText(delegate.locationString)
        centerMapOnPoint(latLon)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean)
    {
        // Only a delegate that reports false triggers the jump; a null delegate yields null, which
        // does not match false.
        if (isVisibleToUser) {
            ensureLocationPermission {
                // short circuit this logic if the delegate has a location set already
                if (delegate?.isLocationSet() == false) {
                    setToCurrentLocation()
                }
            }
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    private fun centerMapOnPoint(point : LatLng) {
        // Without Play services the map is not set up and the overlay is hidden instead.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) ==
                ConnectionResult.SUCCESS) {
            setUpGoogleMap(point)
        } else {
            binding.mapOverlay.visibility = View.GONE
        }
        return
    }

    // grantedFunc runs only on a Granted response. If the activity does not implement
    // LocationPermissionsRequestingActivity, nothing happens and grantedFunc never runs.
    private fun ensureLocationPermission(grantedFunc: () -> Unit)
    {
        val permissionActivity = activity as? LocationPermissionsRequestingActivity
        permissionActivity?.let {
            it.requestLocationPermissions(getString(R.string.dialog_title_location_permissions_denied),
                    getString(R.string.dialog_message_location_permissions_denied, getString(R.string.app_name)))?.subscribe(
                    Action1<LocationPermissionResponse> {
                        when (it) {
                            LocationPermissionResponse.Granted -> {
                                // The current-location button is shown only after permission is
                                // granted and is hidden again on Denied, Rejected or a null
                                // response.
                                binding.currentLocationButton.visibility = View.VISIBLE
                                grantedFunc()
                            }
                            LocationPermissionResponse.Denied, LocationPermissionResponse.Rejected, null -> {
                                binding.currentLocationButton.visibility = View.GONE
                            }
                            else -> {}
                        }
                    },
                    Action1<Throwable> {
                        // An error from the permission stream only shows a toast; the button
                        // visibility stays as it was.
                        Toast.makeText(activity as Context?, "Error setting current location", Toast.LENGTH_SHORT).show()
                    }
                )?.let { subscription -> compositeSubscription.add(subscription) }
        }

    }

    internal fun setToCurrentLocation() {
        // A null last location shows a toast and leaves the marker and the delegate unchanged.
        val lastKnownLocation = globals.getLastBestLocation()
        if (lastKnownLocation == null) {
            Toast.makeText(activity as Context?, "Current location not available", Toast.LENGTH_SHORT).show()
        }
        else {
            setLocation(LatLng(lastKnownLocation.latitude, lastKnownLocation.longitude))
        }
    }

    private fun setUpGoogleMap(target : LatLng)
    {
        // The go and current-location buttons get their listeners here, so they do nothing until
        // the map has loaded.
        mapFragment.getMapAsync { map ->
            map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(target,
                    initialZoomLevel.toFloat(), 0f, 0f)))
            binding.goButton.setOnClickListener { goButtonClicked() }
            binding.currentLocationButton.setOnClickListener {
                this.ensureLocationPermission { setToCurrentLocation() }
            }
            // The marker starts at the delegate's point and is kept so setLocation can move it
            // later.
            marker = map.addMarker(MarkerOptions().position(target).draggable(true).title(
                    getString(R.string.marker_label)))
            map.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
                override fun onMarkerDrag(marker: Marker) {
                }

                // Only the end of a drag writes back, so intermediate positions never reach the
                // delegate.
                override fun onMarkerDragEnd(marker: Marker) {
                    delegate?.latLon = marker.position
                }

                override fun onMarkerDragStart(marker: Marker) {
                }
            })
        }
    }

    override fun onPause() {
        // Saves the typed text even if it was never geocoded, so it survives leaving the fragment.
        delegate?.locationString = binding.describeLocationTextView.text.toString()
        super.onPause()
    }

    private fun setLocation(latlng : LatLng)
    {
        // The marker and camera move once the map is ready, but delegate.latLon at the end of this
        // method is updated right away.
        mapFragment.getMapAsync { googleMap ->
            marker?.position = latlng
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                    CameraPosition(latlng, postGeocodeZoomLevel.toFloat(), 0f, 0f)))
        }
        delegate?.latLon = latlng
    }

    private fun goButtonClicked()
    {
        if (delegate == null) {
            return
        }
        hideKeyboard()
        try {
            val geocoder = Geocoder(requireActivity().applicationContext)
            val placeName = binding.describeLocationTextView.text.toString()
            Timber.d("Geocoding: %s", placeName)
            val originLatLng = delegate?.latLon ?: LatLng(0.0, 0.0)
            // Asks for up to 20 candidates matching the typed text.
            val addresses = geocoder.getFromLocationName(placeName, 20)
            if (!addresses.isNullOrEmpty()) {
                var closestSoFar = Float.MAX_VALUE
                var closestAddressSoFar: Address? = null
                // Keeps the candidate with the smallest straight-line distance from the current
                // delegate point; for example, results at 1200 m and 300 m give the 300 m one. On
                // a tie the earlier candidate is kept because the comparison is strict.
                addresses.forEach { address: Address ->
                    val computedDistance = FloatArray(1)
                    Location.distanceBetween(originLatLng.latitude, originLatLng.longitude, address.latitude, address.longitude, computedDistance)
                    if (computedDistance[0] < closestSoFar) {
                        closestSoFar = computedDistance[0]
                        closestAddressSoFar = address
                    }
                }
                Timber.d(closestAddressSoFar.toString())
                closestAddressSoFar!!.let {
                    val latLng = LatLng(it.latitude, it.longitude)
                    setLocation(latLng)
                    // now set location string
                    val delegate = this.delegate!!
                    // Stores the text the user typed, not the geocoder's address text.
                    delegate.locationString = placeName
                }
            } else {
                Toast.makeText(requireActivity().applicationContext, "Location not found",
                        Toast.LENGTH_SHORT).show()
            }
        } catch (ex : IOException) {
            Timber.d(ex, "Failed to geocode location.")
            Toast.makeText(requireActivity().applicationContext, "Location not found",
                    Toast.LENGTH_SHORT).show()
        }
    }

    private fun hideKeyboard() {
        // The keyboard is hidden only when some view in the activity holds focus.
        val view = requireActivity().currentFocus
        if (view != null) {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
