/*
 * Walks one report from the launcher through every wizard step to the server and on to the
 * finished screen. The fluent Wizard chain answers each page by its row labels or typed text,
 * leaning on the fact that a chosen row moves the wizard on. After Submit, the test checks the
 * requests the fake server received, the fields it stored, and that the server's ids for the
 * report, person, vehicle and photo come back into the app's report. It ends on the finished
 * screen, whose two buttons start the wizard again or return to the title screen.
 */
package com.miroren.twandroid.wizard

import android.content.Intent
import android.view.View
import com.miroren.twandroid.AppTest
import com.miroren.twandroid.R
import com.miroren.twandroid.ReportPersister
import com.miroren.twandroid.activity.CreateReportActivity
import com.miroren.twandroid.activity.SubmissionFinishedActivity
import com.miroren.twandroid.activity.TitleActivity
import com.miroren.twandroid.nextStartedIntent
import com.miroren.twandroid.settle
import com.miroren.twandroid.start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** From the launcher through every step to a report the server has stored, then the finished screen. */
class SubmitReportTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    /** The Next (on the review page, Submit) button is on the screen with a height a user can tap. */
    private fun Wizard.buttonShown() = activity.findViewById<View>(R.id.next_button).let { it.isShown && it.height > 0 }

    @Test
    fun aReportWithAPersonAndAVehicleIsStoredByTheServerWhichAnswersWithTheIdsTheAppKeeps() {
        val site = server.addSite("Fort Alpha", 39.0, -76.0)
        // Next is checked before any answer, on the first page. The two "1" rows lead into a
        // single person's and a single vehicle's answers, which match the single person and
        // vehicle asserted after submission.
        val wizard = openWizardFromLauncher().also { assertTrue("Next is shown", it.buttonShown()) }.choose("Fort Alpha").next().choose("Photography").next().next()
            .choose("1").choose("1")
        // Each label is chosen on whatever page the previous choice moved to, so the order of this
        // list has to follow the order of the questions.
        listOf("Male", "30-39", "6' 0\"", "Medium", "Light", "Brown", "None", "Sunglasses", "No").forEach { wizard.choose(it) }
        wizard.choose("SUV").choose("Black").type("Ford").next().type("Explorer").next()
            .choose("2-4 years old").choose("Good").type("ABC123").next().choose("Maryland").choose("No")
        // Confirms the chain above landed on the drone question before "No" is chosen there, so a
        // wrong page count fails here and not later.
        assertEquals("Is the drone visible now?", wizard.title)
        wizard.choose("No").addPhotoFromGallery().nextTo("Narrative")
            .type("A man in sunglasses photographed the gate from an SUV.").next()
            .choose("Very Suspicious").choose("No").choose("None").contactDetails().next()
        assertEquals("Review Report", wizard.title)
        assertEquals("Fort Alpha", wizard.reviewRows()["Site"])
        assertEquals("A man in sunglasses photographed the gate from an SUV.", wizard.reviewRows()["Narrative"])
        // On the review page Next acts as Submit, and it is enabled only once every required
        // answer is present.
        assertTrue(wizard.nextEnabled)
        assertTrue("Submit is shown", wizard.buttonShown())

        wizard.next()
        // Submission waits on the fake server, so this wait is much longer than the usual one.
        val finished = nextStartedIntent(10000)!!
        assertEquals(SubmissionFinishedActivity::class.java.name, finished.component!!.className)
        // Attachments go to the community endpoint only for express users (ReportSubmitter); the report always does.
        assertEquals(listOf("POST Attachment/PostAttachments", "POST Sar/SubmitCommunityReport"),
            server.requests.filter { it.startsWith("POST Attachment") || it.startsWith("POST Sar") })
        // single() also asserts that exactly one report was stored, so a resubmission would fail
        // here.
        val stored = server.reports.single()
        val sent = stored.report
        assertEquals(site.site.id, sent.SiteID)
        assertEquals("A man in sunglasses photographed the gate from an SUV.", sent.Narrative)
        assertEquals(listOf(server.attachments.single().id), sent.Attachments)
        assertEquals(1, sent.Persons.single().gender)
        // The model typed on the vehicle page is left out; only make and plate are compared.
        assertEquals(listOf("Ford", "ABC123"), sent.Vehicles.single().let { listOf(it.make, it.licensePlate) })
        assertEquals("Jane Roe", sent.ReportingPersonName)

        // The app keeps the server's ids, and the wizard is done.
        val report = wizard.report
        // The ids the server assigned are written back into the wizard's own report object, not
        // only into the request it sent.
        assertEquals(stored.id, report.serverID)
        assertEquals(stored.personIds[0], report.getPerson(0).serverID)
        assertEquals(stored.vehicleIds[0], report.getVehicle(0).serverID)
        assertEquals(server.attachments.single().id, report.getPhoto(0).serverID)
        // Submitting finishes the wizard so it cannot be returned to with Back.
        assertTrue(wizard.activity.isFinishing)

        // The finished screen clears the draft; "new report" opens the wizard, "done" the title screen.
        val done = start(finished) as SubmissionFinishedActivity
        // The finished screen has just been created, so the draft it clears is already gone when
        // the persister reads it.
        assertNull(ReportPersister(app).get().serverID)
        (done.findViewById<View>(R.id.button_container) as android.view.ViewGroup).getChildAt(0).performClick()
        assertEquals(CreateReportActivity::class.java.name, nextStartedIntent()!!.component!!.className)
        done.findViewById<View>(R.id.button).performClick()
        val title = nextStartedIntent()!!
        assertEquals(TitleActivity::class.java.name, title.component!!.className)
        // Masking with the flag checks that CLEAR_TASK is set without requiring the intent's other
        // flags to match.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, title.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
