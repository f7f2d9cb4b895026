/*
 * Tests the nearby-sites tab of the wizard's site page, once with a GPS fix and once with no
 * location at all. With a fix, the server's sites must appear nearest first, with distances in
 * kilometres because the stored unit system is Metric. Tapping a row must set the report's site
 * and move the page on. Without a fix, the tab must warn, fall back to the first tab and never
 * request nearby sites from the server.
 */
package com.miroren.twandroid.photos

import android.app.Dialog
import android.location.Location
import android.location.LocationManager
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.tabs.TabLayout
import com.miroren.twandroid.AppTest
import com.miroren.twandroid.R
import com.miroren.twandroid.activity.CreateReportActivity
import com.miroren.twandroid.activity.SiteListItemView
import com.miroren.twandroid.fragment.ChooseSiteByDistanceFragment
import com.miroren.twandroid.fragment.ChooseSiteByNameOrDistanceFragment
import com.miroren.twandroid.persisters.UserAccountSettingsPersisterImpl
import com.miroren.twandroid.settle
import com.miroren.twandroid.twapi.UnitSystem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import twserver.TwServer

/** The site page's "Nearby Sites" tab. */
class ChooseSiteByDistanceTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    private fun CreateReportActivity.sitePage() = supportFragmentManager.fragments.filterIsInstance<ChooseSiteByNameOrDistanceFragment>().single()
    /**
     * The nearby list lives in a child fragment of the site page, found by its container id.
     */
    private fun CreateReportActivity.nearby() = sitePage().childFragmentManager.findFragmentById(R.id.fragmentSitesByDistance) as ChooseSiteByDistanceFragment
    private fun CreateReportActivity.tabs() = sitePage().requireView().findViewById<TabLayout>(R.id.tabLayout)

    @Test
    fun fromTheDevicesLocationTheServersSitesAreListedNearestFirstInTheUsersUnitsAndOneCanBeChosen() {
        UserAccountSettingsPersisterImpl(app).unitSystem = UnitSystem.Metric
        // A last-known GPS fix stamped with the current time.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 38.8719; longitude = -77.0563; accuracy = 5f; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        server.addSite("Fort Belvoir", 38.7119, -77.1459)
        server.addSite("Fort Myer", 38.8803, -77.0793)
        server.addSite("Fort Meade", 39.1086, -76.7433)
        val wizard = openWizard()

        // Tab index 1 is the nearby tab, and index 0 is the list by name.
        wizard.tabs().getTabAt(1)!!.select()
        val list = wizard.nearby().requireView().findViewById<ListView>(R.id.listView)
        // Waits, up to the default five seconds, for the request and the list update.
        settle { list.count == 3 }
        // Builds each row through the adapter rather than from the list's children, which may not
        // be laid out yet.
        val rows = (0 until list.count).map { list.adapter.getView(it, null, list) as SiteListItemView }
        assertEquals(listOf("Fort Myer", "Fort Belvoir", "Fort Meade"), rows.map { it.findViewById<TextView>(R.id.textName).text.toString() })
        // Expected labels use the server's own distance function, which returns metres, sorted
        // nearest first and divided by 1000 to one decimal. The check therefore depends only on
        // matching that calculation.
        val km = server.sites.sortedBy { TwServer.distance(38.8719, -77.0563, it.site.latitude, it.site.longitude) }
            .map { "%.1f km".format(TwServer.distance(38.8719, -77.0563, it.site.latitude, it.site.longitude) / 1000) }
        assertEquals(km, rows.map { it.findViewById<TextView>(R.id.textDistance).text.toString() })
        assertFalse(wizard.nearby().locationDisabled)

        // Row 0 is the nearest site.
        list.performItemClick(rows[0], 0, 0)
        settle(300)
        assertEquals("Fort Myer", wizard.report.siteWrapper!!.site.name)
        // The title then reads Location, which shows the wizard moved to the next page.
        assertEquals("Location", wizard.findViewById<TextView>(R.id.custom_title_text).text)
    }

    @Test
    fun withoutALocationTheNearbyTabSaysSoAndGoesBackToTheSitesByName() {
        server.addSite("Fort Myer", 38.8803, -77.0793)
        val wizard = openWizard()

        wizard.tabs().getTabAt(1)!!.select()
        // With no last-known location set, selecting the tab shows the location-unavailable
        // dialog.
        val warning = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.location_unavailable_title), warning.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        warning.getButton(Dialog.BUTTON_POSITIVE).performClick()
        settle(200)
        // Confirming the warning returns the tabs to the first one.
        assertEquals(0, wizard.tabs().selectedTabPosition)
        // The nearby-sites request is never sent.
        assertFalse("POST Auth/GetSitesForCreatingReportsNearPoint2" in server.requests)
    }
}
