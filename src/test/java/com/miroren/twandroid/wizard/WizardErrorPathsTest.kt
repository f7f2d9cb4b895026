/*
 * Tests what stops or refuses a submission and what survives it. Each test fills the required
 * answers with fillRequired, changes one thing on the fake server or in the device state, then
 * submits through submitRefused and reads the dialog that answers. The refusals covered are an
 * expired session, a network failure, a location too far from the site and a route with no point
 * near it. Between them the tests check that the draft in ReportPersister survives, and that the
 * wizard either resubmits or returns to the step to fix. Two more tests check that a missing
 * required answer disables Submit, and that a recreated activity resumes the draft and page.
 */
package com.miroren.twandroid.wizard

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.widget.EditText
import com.google.android.gms.maps.model.LatLng
import com.miroren.twandroid.ActivityId
import com.miroren.twandroid.AppTest
import com.miroren.twandroid.R
import com.miroren.twandroid.ReportPersister
import com.miroren.twandroid.nextStartedIntent
import com.miroren.twandroid.report.SarType
import com.miroren.twandroid.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What holds the wizard back, the server's refusals of a submission, and a recreated wizard. */
class WizardErrorPathsTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    /** Submits from the review page and waits for the dialog that answers it. */
    private fun submitRefused(wizard: Wizard): androidx.appcompat.app.AlertDialog {
        // Dialogs shown before this submission are counted, so only a dialog that appears after it
        // ends the wait.
        val dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs().size
        wizard.next()
        // Only an appcompat AlertDialog counts, since latestDialog casts to that type.
        settle(10000) { org.robolectric.shadows.ShadowDialog.getShownDialogs().drop(dialogs).any { it is androidx.appcompat.app.AlertDialog } }
        return latestDialog()
    }

    @Test
    fun aMissingRequiredAnswerHoldsTheWizardOnTheReviewUntilItIsGiven() {
        server.addSite("Fort Alpha", 39.0, -76.0)
        val wizard = openWizardFromLauncher().fillRequired("Fort Alpha")
        // Jumps to the review page, opens the narrative step from its row, empties it, then jumps
        // back to the review.
        wizard.menu(R.id.action_summary).reviewCell("Narrative").type("").menu(R.id.action_summary)
        assertEquals("Review Report", wizard.title)
        assertFalse(wizard.nextEnabled)
        // The review row itself records the missing answer as invalid, not only the disabled
        // button.
        assertFalse(wizard.activity.reviewCells.single { it.title == "Narrative" }.valid)

        // Choosing the review row goes straight to the narrative step, and the summary action
        // comes back without stepping through the pages.
        wizard.reviewCell("Narrative").type("A drone circled the motor pool.").menu(R.id.action_summary)
        assertTrue(wizard.nextEnabled)
    }

    @Test
    fun withNoPermittedSiteTheWizardOpensOnTheSiteStepWithoutACrash() {
        // What the app's callbacks throw on the main thread reaches its uncaught exception handler, which on a device ends the app.
        val crashes = mutableListOf<Throwable>()
        // The thread's own handler is kept so it can be put back; otherwise a later test would run
        // with this one's collector.
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        // The finally restores the handler even when opening the wizard throws.
        val wizard = try { openWizardFromLauncher() } finally { Thread.currentThread().uncaughtExceptionHandler = handler }
        // Comparing with an empty list prints any captured exceptions when the test fails.
        assertEquals(emptyList<Throwable>(), crashes)
        assertEquals("Site", wizard.title)
    }

    @Test
    fun anExpiredSessionAndANetworkFailureShowTheirMessagesAndKeepTheDraft() {
        server.addSite("Fort Alpha", 39.0, -76.0)
        val wizard = openWizardFromLauncher().fillRequired("Fort Alpha")
        // Every session is now answered with 401, so the next submit comes back as an expired
        // session.
        server.expireSessions(401)
        assertEquals("Session Timed Out", submitRefused(wizard).titleText())
        // The session dialog is answered before the network case, so the next wait only sees the
        // network failure's dialog.
        latestDialog().click(DialogInterface.BUTTON_NEUTRAL)

        server.networkDown = true
        val failed = submitRefused(wizard)
        assertEquals(app.getString(R.string.error_submit_report_failed), failed.titleText())
        // The dialog's text is used as the assertion message, so a failure shows what the dialog
        // actually said.
        assertTrue(failed.messageText(), failed.messageText().contains("end of stream"))
        assertTrue(server.reports.isEmpty())
        assertFalse(wizard.activity.isFinishing)
        assertEquals("Someone photographed the gate.", ReportPersister(app).get().narrative)
        // No server id means the draft is still unsent, so a later submit creates a new report.
        assertNull(ReportPersister(app).get().serverID)
    }

    @Test
    fun aLocationTooFarFromTheSiteIsResubmittedWithTheSitesLocation() {
        val site = server.addSite("Fort Alpha", 39.0, -76.0).site
        server.reportRadiusMeters = 1000.0
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Half a degree of latitude north of the site is about 55 km away, far outside the 1000 m
        // radius set above.
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.5; longitude = -76.0; accuracy = 5f; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
        val wizard = openWizardFromLauncher().fillRequired("Fort Alpha")
        // The report takes its position from the last known location, not from the site.
        assertEquals(39.5, wizard.report.latitude, 1e-9)

        val refused = submitRefused(wizard)
        assertEquals(app.getString(R.string.error_title_location_out_of_bounds), refused.titleText())
        // Accepting the dialog resubmits with the site's coordinates, so the stored report is the
        // second attempt.
        refused.click(DialogInterface.BUTTON_POSITIVE)
        settle(10000) { server.reports.isNotEmpty() }
        assertEquals(listOf(site.latitude, site.longitude), server.reports.single().report.run { listOf(Latitude, Longitude) })
    }

    @Test
    fun aRouteWithNoPointNearTheSiteSendsTheUserBackToEditTheRoute() {
        server.addSite("Fort Alpha", 39.0, -76.0)
        server.reportRadiusMeters = 1000.0
        // The saved route's one point is the same 55 km from the site. Its point is tied to an
        // activity, which is why fillRequired skips the activity step.
        ReportPersister(app).apply { get().route.addPoint(LatLng(39.5, -76.0), mutableMapOf(ActivityId(3, SarType.Surveillance) to emptyMap())); save() }
        val wizard = openWizardFromLauncher().fillRequired("Fort Alpha", activity = null)

        val refused = submitRefused(wizard)
        assertEquals(app.getString(R.string.error_title_route_out_of_bounds), refused.titleText())
        refused.click(DialogInterface.BUTTON_POSITIVE)
        // Accepting returns the wizard to the Location step, where the route is edited, without
        // storing anything.
        assertEquals("Location", wizard.title)
        assertTrue(server.reports.isEmpty())
    }

    @Test
    fun theDraftIsResumedWhenTheActivityIsRecreated() {
        server.addSite("Fort Alpha", 39.0, -76.0)
        val wizard = openWizardFromLauncher().choose("Fort Alpha").nextTo("Narrative").type("Left a bag at the gate.")
        // The controller rebuilds the activity; Wizard.activity reads the controller, so the lines
        // below see the new instance.
        wizard.controller.recreate()
        // The recreated activity loads its sites again before its pages can show the draft.
        settle { wizard.activity.wizardData.sites.isNotEmpty() }
        idle()
        assertEquals("Fort Alpha", wizard.report.siteWrapper!!.site.name)
        assertEquals("Left a bag at the gate.", wizard.report.narrative)
        assertEquals("Narrative", wizard.title)
        // The narrative page's field shows the resumed text, not only the report object.
        assertEquals("Left a bag at the gate.", wizard.page.requireView().findViewById<EditText>(R.id.textView).text.toString())
    }
}
