/*
 * Shows a map for one of two kinds of intent: a packed ReportRoute, which is drawn with drawRoute,
 * or a latitude/longitude pair, which gets one fixed marker with the camera centred on it. The
 * newIntent factories write the extras and the private readers pull them back once the map is
 * ready. A route that unpacks to non-null takes priority over coordinates.
 */
package com.miroren.twandroid.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.miroren.twandroid.R
import com.miroren.twandroid.twapi.ReportRoute
import com.miroren.twandroid.utils.drawRoute

class MapWithMarkerActivity : AppCompatActivity() {

    private lateinit var mapFragment: SupportMapFragment

    companion object {

        /**
         * The factories and the readers below share these extra keys, so both sides must use the
         * same constant to find each other's values.
         */
        private const val LATITUDE = "latitude"
        private const val LONGITUDE = "longitude"

        private const val ROUTE_TO_SHOW = "routeToDisplay"

        @JvmStatic
        fun newIntent(context: Context, latitude: Double, longitude: Double): Intent {
            val intent = Intent(context, MapWithMarkerActivity::class.java)
            intent.putExtra(LATITUDE, latitude)
            intent.putExtra(LONGITUDE, longitude)
            return intent
        }

        fun newIntent(context: Context, route: ReportRoute): Intent {
            val intent = Intent(context, MapWithMarkerActivity::class.java)
            intent.putExtra(ROUTE_TO_SHOW, route.packToExtraString())
            return intent
        }

        /**
         * A null result here sends onCreate to the coordinate branch instead of drawing a route.
         */
        private fun getRouteFromIntent(intent: Intent) = ReportRoute.unpackFromExtraString(intent.getStringExtra(ROUTE_TO_SHOW))

        /**
         * A missing extra reads as 0.0, so an intent with neither a route nor coordinates puts the
         * marker at 0,0.
         */
        private fun getLatLonFromIntent(intent: Intent): Pair<Double, Double> =
            intent.getDoubleExtra(LATITUDE, 0.0) to intent.getDoubleExtra(LONGITUDE, 0.0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_map_with_marker)

        mapFragment = supportFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
        // The extras are read inside the callback, so they are only used once a GoogleMap instance
        // exists.
        mapFragment.getMapAsync {
            val route = getRouteFromIntent(intent)
            if (route != null) {
                it.drawRoute(this, route)
            } else {
                val (latitude, longitude) = getLatLonFromIntent(intent)
                val pos = LatLng(latitude, longitude)
                // Zoom 10 with zero tilt and zero bearing gives a flat, north-up view centred on
                // the marker.
                val newPosition = CameraPosition(pos, 10f, 0f, 0f)
                it.addMarker(MarkerOptions().position(pos).draggable(false).title(getString(R.string.marker_label_alert_location)))
                it.moveCamera(CameraUpdateFactory.newCameraPosition(newPosition))
            }
        }
    }
}
