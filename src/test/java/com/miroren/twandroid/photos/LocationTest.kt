/*
 * Tests where a report is placed: the wizard's route page, the single-point map page and the map
 * viewer. Each test works through the GoogleMap under Robolectric, dragging markers, clicking the
 * map and reading markers and polylines back. It then checks the report's coordinates, a review
 * cell or the report stored on the fake server. The device's position comes from a last-known GPS
 * fix, and place search comes from PlacesGeocoder, whose shared list a test fills before
 * searching. Pages are reached either by paging the wizard or by adding the fragment a map task
 * builds straight into the container.
 */
package com.miroren.twandroid.photos

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.miroren.twandroid.AppTest
import com.miroren.twandroid.NullState
import com.miroren.twandroid.R
import com.miroren.twandroid.activity.CreateReportActivity
import com.miroren.twandroid.activity.MapWithMarkerActivity
import com.miroren.twandroid.activity.TWMapFragment
import com.miroren.twandroid.activity.TWRouteFragment
import com.miroren.twandroid.fragment.ActivityFragment
import com.miroren.twandroid.report.activity.ActivityCharacteristic
import com.miroren.twandroid.settle
import com.miroren.twandroid.start
import com.miroren.twandroid.task.LocationMapTask
import com.miroren.twandroid.task.RouteMapTask
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The device's geocoding service, finding the places a test gives it. (Robolectric's ShadowGeocoder
 * keeps its answers per Geocoder and leaves the blocking getFromLocationName to the framework; the
 * app makes its own Geocoder and blocks.)
 */
@Implements(Geocoder::class)
class PlacesGeocoder {
    /**
     * Static, so every Geocoder the app creates reads the same list; the list keeps its value
     * between tests in one JVM until a test sets it again.
     */
    companion object {
        var places: List<Address> = emptyList()
    }

    @Implementation
    fun getFromLocationName(name: String, maxResults: Int, south: Double, west: Double, north: Double, east: Double): List<Address> =
        places.take(maxResults)
}

/** Placing the report: the wizard's route page, the single-point map page, the map viewer. */
class LocationTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The device's position in tests that set a fix, and the point a marker is dragged to.
     */
    private val here = LatLng(38.8719, -77.0563)

    /**
     * getMapAsync answers through a callback, so settle waits until the callback has run before
     * the map is returned. The fragment must sit under R.id.map_fragment in this manager.
     */
    private fun FragmentManager.map(): GoogleMap {
        var map: GoogleMap? = null
        (findFragmentById(R.id.map_fragment) as SupportMapFragment).getMapAsync { map = it }
        settle { map != null }
        return map!!
    }

    private fun deviceIsHere() {
        // A fresh GPS fix at here, accurate to 5 m and stamped with the current time.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = here.latitude; longitude = here.longitude; accuracy = 5f; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
    }

    private fun CreateReportActivity.pick(activity: String) {
        // The activity picker is the fragment tagged "activities"; its rows are map entries whose
        // values are ActivityCharacteristic, matched here by name.
        val list = (supportFragmentManager.findFragmentByTag("activities") as ActivityFragment).requireView().findViewById<ListView>(R.id.listView)
        settle { list.count > 0 }
        val row = (0 until list.count).single { ((list.getItemAtPosition(it) as Map.Entry<*, *>).value as ActivityCharacteristic).name == activity }
        list.performItemClick(null, row, row.toLong())
        // Save is looked up on the same tagged fragment, and settle(300) gives the page time to
        // take the choice.
        supportFragmentManager.findFragmentByTag("activities")!!.requireView().findViewById<View>(R.id.save_button).performClick()
        settle(300)
    }

    @Test
    fun theLocationPageDrawsARouteWithActivitiesAtEachPointAndSwitchingBackToAPointDropsIt() {
        saveDraft(server.addSite("Fort Myer", 38.88, -77.08))
        val wizard = openWizard().apply { nextTo("Location") }
        val page = wizard.supportFragmentManager.fragments.filterIsInstance<TWRouteFragment>().single()
        val map = page.childFragmentManager.map()
        val routeSwitch = page.requireView().findViewById<CompoundButton>(R.id.point_route_switch)

        // Dragging the only marker moves the report's point with it.
        map.performMarkerDrag(map.markers.single(), here)
        assertEquals(here, LatLng(wizard.report.latitude, wizard.report.longitude))

        // Kept so the test can show below that switching back from a route opens no dialog.
        val dialogBefore = ShadowDialog.getLatestDialog()
        // To route mode and back: no question asked; the point's activities, then the route, are dropped.
        routeSwitch.performClick()
        // Switching to route mode already clears the point's activities.
        assertFalse(wizard.report.hasAnyActivities())
        map.performMapClick(LatLng(38.880, -77.080))
        map.performMapClick(LatLng(38.881, -77.079))
        settle(200)
        routeSwitch.performClick()
        settle(200)
        // The latest dialog is still the same one, so none opened. The two-point route is gone and
        // only the marker at here remains.
        assertEquals(dialogBefore, ShadowDialog.getLatestDialog())
        assertTrue(wizard.report.route.isEmpty())
        assertEquals(listOf(here), map.markers.map { it.position })

        routeSwitch.performClick()
        val points = listOf(LatLng(38.880, -77.080), LatLng(38.882, -77.078), LatLng(38.884, -77.076))
        // Three clicks make three route points, which the map's single polyline joins in click
        // order.
        points.forEach { map.performMapClick(it) }
        settle(200)
        assertEquals(points, map.polylines.single().points)
        for (i in points.indices) {
            // Route markers carry their index as tag; clicking one opens the activity picker for
            // that point, where pick chooses Photography.
            map.performMarkerClick(map.markers.single { it.tag == i })
            settle(300)
            wizard.pick("Photography")
        }
        // The Location review cell counts 3 points and one activity on each, 3 in all.
        assertEquals("Route with 3 points, and 3 total activities", wizard.reviewCells.single { it.title == "Location" }.detail)

        wizard.nextTo("Review Report")
        wizard.findViewById<View>(R.id.next_button).performClick()
        settle(10000) { server.reports.isNotEmpty() }
        val route = server.reports.single().report.Route.points
        assertEquals(points, route.map { LatLng(it.latitude, it.longitude) })
        // Every submitted point carries exactly one surveillance activity, with the code 3.
        assertTrue(route.all { p -> p.surveillanceActivities.map { it.activity } == listOf(3) })
    }

    @Test
    fun theRoutePageOfAReportWithNoPlaceYetPutsThePinAndTheReportWhereTheDeviceIs() {
        // No site is permitted and the device's location is not known yet when the wizard opens.
        val wizard = openWizard()
        deviceIsHere()
        // The page is built straight from RouteMapTask and added to the container after the fix is
        // set, so it opens with the device's position known but no site.
        val page = RouteMapTask().fragmentForState(wizard, NullState(), wizard.wizardData) as TWRouteFragment
        wizard.supportFragmentManager.beginTransaction().add(R.id.container, page).commitNow()
        settle(200)
        // With no site, the single marker and the report both take the device's position.
        assertEquals(listOf(here), page.childFragmentManager.map().markers.map { it.position })
        assertEquals(here, LatLng(wizard.report.latitude, wizard.report.longitude))
    }

    @Test
    fun theRoutePageWorksAgainWhenTheSystemRecreatesTheWizard() {
        saveDraft(server.addSite("Fort Myer", 38.88, -77.08))
        val controller = openWizardController().apply { get().nextTo("Location") }
        // recreate destroys and rebuilds the activity as on a configuration change; the restored
        // route page must still find its map and show the site's marker.
        controller.recreate()
        settle(300)
        val wizard = controller.get()
        val page = wizard.supportFragmentManager.fragments.filterIsInstance<TWRouteFragment>().single()
        assertEquals(listOf(LatLng(38.88, -77.08)), page.childFragmentManager.map().markers.map { it.position })
    }

    /** The single-point map page, as LocationMapTask puts it in the wizard when its page shows. */
    private fun CreateReportActivity.showLocationMap(): TWMapFragment {
        val page = LocationMapTask().fragmentForState(this, NullState(), wizardData) as TWMapFragment
        supportFragmentManager.beginTransaction().add(R.id.container, page).commitNow()
        // Marks the page as visible, as the pager would when the user reaches it.
        page.userVisibleHint = true
        settle(200)
        return page
    }

    @Test
    @Config(shadows = [PlacesGeocoder::class])
    fun theMapPagePlacesTheReportByDragFoundPlaceAndCurrentLocation() {
        // Fine location is granted and a fix is set before the page opens, so the report starts at
        // here rather than at the site.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        deviceIsHere()
        saveDraft(server.addSite("Fort Myer", 38.88, -77.08))
        val wizard = openWizard()
        val page = wizard.showLocationMap()
        val map = page.childFragmentManager.map()
        fun reportAt() = LatLng(wizard.report.latitude, wizard.report.longitude)
        assertEquals(here, reportAt())

        map.performMarkerDrag(map.markers.single(), LatLng(38.9, -77.1))
        assertEquals(LatLng(38.9, -77.1), reportAt())

        val far = Address(Locale.US).apply { latitude = 34.0; longitude = -118.0 }
        val near = Address(Locale.US).apply { latitude = 38.95; longitude = -77.15 }
        // The search answers with far first and near second. The assertions expect the report and
        // marker at near, and the typed text becomes the report's location.
        PlacesGeocoder.places = listOf(far, near)
        page.requireView().findViewById<EditText>(R.id.describeLocationTextView).setText("Pentagon")
        page.requireView().findViewById<View>(R.id.goButton).performClick()
        settle(200)
        assertEquals(LatLng(38.95, -77.15), reportAt())
        assertEquals(LatLng(38.95, -77.15), map.markers.single().position)
        assertEquals("Pentagon", wizard.report.location)

        // An empty answer shows "Location not found" and leaves the report where it was.
        PlacesGeocoder.places = emptyList()
        page.requireView().findViewById<View>(R.id.goButton).performClick()
        assertEquals("Location not found", ShadowToast.getTextOfLatestToast())
        assertEquals(LatLng(38.95, -77.15), reportAt())

        // The current-location button moves the report back to the fix at here.
        page.requireView().findViewById<View>(R.id.currentLocationButton).performClick()
        settle(200)
        assertEquals(here, reportAt())
    }

    @Test
    fun withoutPermissionTheCurrentLocationButtonGoesAndWithoutAFixTheUserIsTold() {
        // Robolectric now says a rationale should be shown for fine location, so the page opens
        // the rationale dialog first.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        saveDraft(server.addSite("Fort Myer", 38.88, -77.08))
        val wizard = openWizard()
        val page = wizard.showLocationMap()

        val rationale = ShadowDialog.getLatestDialog() as AlertDialog
        // Reads the dialog's title through the appcompat id, because the dialog is an
        // androidx.appcompat AlertDialog.
        assertEquals(app.getString(R.string.dialog_title_location_permissions_denied), rationale.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        rationale.getButton(Dialog.BUTTON_POSITIVE).performClick()
        settle(200)
        val asked = shadowOf(wizard).lastRequestedPermission
        // Answers the last permission request as denied, after which the current-location button
        // is gone.
        wizard.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.currentLocationButton).visibility)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // After the grant, marking the page visible again brings the button back. No fix was set
        // in this test, so the page shows the toast below.
        page.userVisibleHint = true
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.currentLocationButton).visibility)
        assertEquals("Current location not available", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theMapViewerShowsAMarkerAtTheGivenPoint() {
        // The viewer is started with the intent newIntent builds from a latitude and longitude;
        // the cast gives access to its fragment manager.
        val viewer = start(MapWithMarkerActivity.newIntent(app, here.latitude, here.longitude)) as AppCompatActivity
        val map = viewer.supportFragmentManager.map()
        assertEquals(listOf(here), map.markers.map { it.position })
        assertEquals(app.getString(R.string.marker_label_alert_location), map.markers.single().title)
        // The single marker carries the alert-location label, and the camera is centred on the
        // point.
        assertEquals(here, map.cameraPosition.target)
    }
}
