/*
 * Tests the drone steps of the report wizard by driving DroneWizard from the launcher. The
 * Robolectric shadows named in @Config stand in for the codec, recorder, capture session and
 * image. Tests that film call DroneHost.install first; without it the video step reports that no
 * camera works. Helpers film at a 30-degree tilt, place the drone 100.5 m north on the map, set an
 * approaching altitude and fill in the remaining pages. Tests then check the report, review cells,
 * page titles and what the fake server stored.
 */
package com.miroren.twandroid.uas

import android.Manifest
import android.view.MotionEvent
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.miroren.twandroid.AppTest
import com.miroren.twandroid.R
import com.miroren.twandroid.activity.SubmissionFinishedActivity
import com.miroren.twandroid.nextStartedIntent
import com.miroren.twandroid.settle
import com.miroren.twandroid.twapi.SubmittedActivityReport
import com.miroren.twandroid.uas.UASActivity.Approaching
import com.miroren.twandroid.uas.UASActivity.Hovering
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The drone part of the report wizard: the drone-visible question, the video with the tilt and
 * the map that make its altitude, hovering and its other activities, its description, and a drone
 * report from the launcher to the server. The phone's camera, recorder and tilt sensor are
 * Robolectric's, set up by [DroneHost].
 */
@Config(shadows = [RecorderMediaCodec::class, FileWritingMediaRecorder::class, CompletingCaptureSession::class, JpegSurfaceImage::class])
class DroneReportTest : AppTest() {

    /**
     * Every test starts with one site on the fake server and fine location granted.
     */
    @Before
    fun site() {
        server.addSite("Fort Alpha", 38.0, -77.0)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * A wizard started from the launcher and moved forward to the drone-visible question.
     */
    private fun droneQuestion() = DroneWizard().apply { skipTo(DRONE_QUESTION) }

    /** Films the drone with the phone tilted up 30 degrees, with a tap too short for a video. */
    private fun DroneWizard.film() {
        // Tilts the phone up by π/6, i.e. 30 degrees, which the report keeps as its angle of
        // recording.
        DroneHost.tiltUp(Math.PI / 6)
        settle(200)
        val button = page.requireView().findViewById<android.view.View>(R.id.capture_button)
        // A down touch and, after settle(300), an up touch on the capture button. The wizard then
        // moves on by itself, and settle waits, with a limit of 6000, for the "Drone Location"
        // page.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        settle(300)
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        settle(6000) { title == "Drone Location" }
    }

    /** Taps the map 100.5 m north of the report's location, where the drone is. */
    private fun DroneWizard.placeDrone() {
        val map = page.childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
        // One degree of latitude is taken as 111,195 m, so adding 100.5 / 111,195 degrees puts the
        // tap 100.5 m north of the report's point. The drone's whole-metre distance is later
        // asserted as 100.
        map.getMapAsync { it.performMapClick(LatLng(report.latitude + 100.5 / 111_195.0, report.longitude)) }
        settle(300)
    }

    /** Checks "Approaching" and gives it an altitude of 100 in the sheet; returns the sheet's altitude label. */
    private fun DroneWizard.approachingAt100Feet(): String {
        // Checking Approaching opens the sheet tagged "modifiers" in the page's child fragment
        // manager.
        tap("Approaching")
        val sheet = (page.childFragmentManager.findFragmentByTag("modifiers") as DialogFragment).requireView()
        // The value is in the unit the label shows, feet: 100 ft is 30.48 m, which is stored as
        // 30.
        sheet.findViewById<TextView>(R.id.editTextAltitudeMeters).text = "100"
        sheet.findViewById<android.view.View>(R.id.save_button).performClick()
        settle(200)
        return sheet.findViewById<TextView>(R.id.labelAltitude).text.toString()
    }

    /** From the narrative on, the answers a report needs; submits it and returns what the server stored. */
    private fun DroneWizard.submit(): SubmittedActivityReport {
        // Skipping to the narrative leaves every page in between unanswered.
        skipTo("Narrative")
        type(R.id.textView, "A drone over the gate")
        next()
        // These taps and fields answer the pages between the narrative and the review.
        tap("Very Suspicious")
        tap("No")
        tap("None")
        type(R.id.textName, "Pat Doe")
        type(R.id.textTelephone, "5551234")
        type(R.id.textAddress, "1 Main St")
        type(R.id.textCity, "Arlington")
        // Picks position 2 of the state spinner; settle lets the selection reach the page.
        page.requireView().findViewById<Spinner>(R.id.spnStateID).setSelection(2)
        settle(200)
        next()
        assertEquals("Review Report", title)
        next()
        // Next on the review page submits. The submission-finished screen starting within 10000
        // shows success, and the fake server then holds exactly one report.
        assertEquals(SubmissionFinishedActivity::class.java.name, nextStartedIntent(10_000)!!.component!!.className)
        return server.reports.single().report
    }

    @Test
    fun aDroneVisibleNowIsTheReportsDroneAndBringsItsSteps() {
        val wizard = droneQuestion()
        // Next without an answer skips the drone steps and goes straight to the photos page.
        wizard.next()
        assertEquals("Photos and videos", wizard.title)

        wizard.previous()
        wizard.tap("No")
        assertEquals("Photos and videos", wizard.title)
        // No marks the drone as not visible and leaves the report with no drone.
        assertEquals(false, wizard.report.isUasVisible())
        assertEquals(0, wizard.report.uasCount)

        wizard.previous()
        wizard.tap("Yes")
        // Yes adds one drone and leads to the video step.
        assertEquals("Drone Video", wizard.title)
        assertEquals(1, wizard.report.uasCount)
    }

    @Test
    fun noAfterYesTakesTheDroneAndItsStepsAwayAndTheReportGoesWithoutIt() {
        val wizard = DroneWizard()
        // The site and an activity are chosen first, so the report can still be submitted once the
        // drone is taken away.
        wizard.tap("Fort Alpha")
        wizard.next()
        wizard.tap("Photography")
        wizard.skipTo(DRONE_QUESTION)
        wizard.tap("Yes")
        wizard.previous()
        wizard.tap("No")
        assertEquals("Photos and videos", wizard.title)
        assertEquals(0, wizard.report.uasCount)
        // Yes followed by No removes the drone: there is no UAS review cell and no UASs in the
        // submitted report.
        assertTrue(wizard.activity.reviewCells.none { it.title == "UAS 1" })
        assertTrue(wizard.submit().UASs.isNullOrEmpty())
    }

    @Test
    fun aFilmedDroneGetsItsVideoAndAnAltitudeFromTiltAndDistance() {
        DroneHost.install()
        val wizard = droneQuestion()
        wizard.tap("Yes")
        wizard.film()

        val report = wizard.report
        val video = report.video!!
        // The recording lasts at least 2.4 seconds and its file exists; the tilt is stored as the
        // angle, to within 1e-6.
        assertTrue(video.durationDecimalSeconds >= 2.4)
        assertTrue(video.getFile(wizard.activity).exists())
        assertEquals(Math.PI / 6, report.getAngleOfRecordingRadians()!!, 1e-6)
        // The drone is linked to both the video and the report's first photo.
        assertTrue(report.getUas(0)!!.hasVideo(video))
        assertTrue(report.getUas(0)!!.hasPhoto(report.getPhoto(0)))

        wizard.placeDrone()
        assertEquals(100, report.getUas(0)!!.distanceMeters)
        // The altitude follows distance and tilt: 100 × tan 30° ≈ 57.7, asserted as 58. Hovering's
        // Altitude on the route's first point takes the same value.
        assertEquals(58, report.getUas(0)!!.altitudeMeters)
        assertEquals(mapOf("Altitude" to 58), report.route.getPoint(0)!!.activities[Hovering.activityId])
        // The label shows feet: 100 m ≈ 328 ft and 58 m ≈ 190 ft.
        assertEquals("Distance: 328 ft Altitude: 190 ft",
            wizard.page.requireView().findViewById<TextView>(R.id.txtDistanceAndAltitude).text.toString())

        wizard.previous()
        wizard.film()
        // Filming again replaces the video with a new one, while the report still has a single
        // photo linked to the drone.
        assertNotEquals(video.ID, report.video!!.ID)
        assertEquals(1, report.photoCount)
        assertTrue(report.getUas(0)!!.hasPhoto(report.getPhoto(0)))
    }

    @Test
    fun withoutACameraOrTiltSensorTheVideoStepSaysSoAndTheWizardGoesOn() {
        val wizard = droneQuestion()
        wizard.tap("Yes")
        settle(500)
        // Without DroneHost.install the page shows this message, and Next still moves on, with no
        // video.
        assertEquals("Could not find a workable camera",
            wizard.page.requireView().findViewById<TextView>(R.id.low_messaging).text.toString())

        wizard.next()
        assertEquals("Drone Location", wizard.title)
        assertNull(wizard.report.video)
    }

    @Test
    fun hoveringAndTheOtherActivitiesGoOnTheDronesPointWithTheirAltitude() {
        val wizard = droneQuestion()
        wizard.tap("Yes")
        wizard.skipTo("Hovering")
        wizard.tap("Yes")
        // Yes on Hovering sets wasHovering to 1 and moves on to the drone activities page.
        assertEquals(1, wizard.report.getUas(0)!!.wasHovering)

        assertEquals("Drone Activities", wizard.title)
        assertEquals("Altitude (feet)", wizard.approachingAt100Feet())
        // The 100 ft entered is stored as 30 m under Approaching on the drone's point.
        assertEquals(mapOf("Altitude" to 30), wizard.report.route.getPoint(0)!!.activities[Approaching.activityId])

        // Without any activity the drone's point leaves the report incomplete.
        wizard.tap("Approaching")
        // The second tap unchecks Approaching; the Location review cell then shows this text and
        // is marked invalid.
        val location = wizard.activity.reviewCells.single { it.title == "Location" }
        assertEquals("AT LEAST ONE POINT MUST HAVE ACTIVITIES", location.detail)
        assertFalse(location.valid)
    }

    @Test
    fun anOpenDroneActivitySheetWhoseAnswerCannotArriveClosesWhenTheSystemRecreatesTheWizard() {
        val wizard = droneQuestion()
        wizard.tap("Yes")
        wizard.skipTo("Drone Activities")
        wizard.tap("Approaching")
        // After the recreate the wizard is still on the same page, and no sheet tagged "modifiers"
        // is left.
        wizard.controller.recreate()
        settle(200)
        assertEquals("Drone Activities", wizard.title)
        assertNull(wizard.page.childFragmentManager.findFragmentByTag("modifiers"))
    }

    @Test
    fun theDroneIsDescribedByTypeColourAndCargo() {
        val wizard = droneQuestion()
        wizard.tap("Yes")
        wizard.skipTo("UAS 1 UAS Type")
        wizard.tap("Multi-Rotor")
        wizard.tap("White")
        wizard.tap("Yes")
        val uas = wizard.report.getUas(0)!!
        // The three answers are stored as the codes 3, 12 and 1, and the review cell lists them by
        // name.
        assertEquals(listOf(3, 12, 1), listOf(uas.type, uas.color, uas.cargo))
        assertEquals("Multi-Rotor, White, Yes", wizard.activity.reviewCells.single { it.title == "UAS 1" }.detail)
    }

    @Test
    fun aFilmedDroneReportFromTheLauncherReachesTheServer() {
        DroneHost.install()
        val wizard = DroneWizard()
        wizard.tap("Fort Alpha")
        wizard.skipTo(DRONE_QUESTION)
        wizard.tap("Yes")
        wizard.film()
        wizard.placeDrone()
        wizard.next()
        wizard.tap("Yes")
        wizard.approachingAt100Feet()
        wizard.skipTo("UAS 1 UAS Type")
        wizard.tap("Multi-Rotor")
        wizard.tap("White")
        wizard.tap("Yes")
        val sent = wizard.submit()
        val report = wizard.report
        val uas = sent.UASs.single()
        // The submission carries the type, the colour, cargo as true, the tilt-derived altitude 58
        // and hovering as true.
        assertEquals(listOf(3, 12, true, 58, true), listOf(uas.type, uas.color, uas.hasCargo, uas.altitude, uas.wasHovering))
        // The drone's attachment tags are exactly the first photo's and the video's server ids.
        assertEquals(setOf(report.getPhoto(0).serverID, report.video!!.serverID), uas.attachmentTags!!.map { it.attachmentID }.toSet())
        // The route's single point sends two drone activities, with altitudes 58 and 30.
        assertEquals(setOf(1 to 58, 2 to 30), sent.Route!!.points.single().uasActivities.map { it.activity to it.altitude }.toSet())
        assertEquals(64, server.attachments.single { it.contentType == "video/mp4" }.bytes.size)
    }

    companion object {
        /**
         * Title of the drone-visible question page, where most tests begin.
         */
        const val DRONE_QUESTION = "Is the drone visible now?"
    }
}
