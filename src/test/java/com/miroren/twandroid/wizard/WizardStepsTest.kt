/*
 * Drives the report wizard one group of pages per test, using the helpers inherited from AppTest.
 * Each test adds two sites to the test server, opens the wizard from the launcher and answers its
 * pages with chained choose, type and next calls. It then checks the values stored on
 * wizard.report. Spinners are set through the local pick extension, and dialogs are reached
 * through ShadowDialog. The chained calls have to follow the order in which the wizard shows its
 * pages, as the title checks along the way confirm.
 */
package com.miroren.twandroid.wizard

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.widget.Spinner
import com.miroren.twandroid.ActivityId
import com.miroren.twandroid.AppTest
import com.miroren.twandroid.R
import com.miroren.twandroid.report.SarType
import com.miroren.twandroid.report.activity.ModifiersFragment
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Each wizard step takes its input and keeps it in the report. */
class WizardStepsTest : AppTest() {

    /**
     * Adds two sites to the server before the wizard opens, and the tests later pick Fort Alpha
     * from them by name.
     */
    private fun wizard(): Wizard {
        server.addSite("Fort Bravo", 38.0, -77.0)
        server.addSite("Fort Alpha", 39.0, -76.0)
        return openWizardFromLauncher()
    }

    private fun Spinner.pick(label: String) {
        // Finds the first adapter position whose item, rendered through Wizard.labelOf, equals the
        // label. If no item matches, first throws NoSuchElementException and the test fails. idle
        // is then called so that work queued by the selection is processed before the caller goes
        // on.
        setSelection((0 until adapter.count).first { Wizard.labelOf(adapter.getItem(it)) == label })
        idle()
    }

    @Test
    fun siteActivitiesWithTheirModifiersDateTimeAndCounts() {
        val wizard = wizard().choose("Fort Alpha")
        assertEquals("Fort Alpha", wizard.report.siteWrapper!!.site.name)
        assertEquals("Location", wizard.title)

        wizard.next().choose("Photography").choose("Eliciting Information")
        // The modifiers sheet is a child fragment of the current page, found by its modifiers tag,
        // and it is open because Eliciting Information was just chosen.
        val modifiers = wizard.page.childFragmentManager.findFragmentByTag("modifiers") as ModifiersFragment
        modifiers.requireView().findViewById<Spinner>(R.id.spinner_first).pick("Personnel/Schedules")
        modifiers.requireView().findViewById<Spinner>(R.id.spinner_second).pick("Contractor")
        modifiers.requireView().findViewById<android.view.View>(R.id.save_button).performClick()
        idle()
        // Photography has no modifiers and maps to an empty map. The two spinner picks are stored
        // as numeric codes under QueryTopic and QueryPerson.
        assertEquals(mapOf(ActivityId(3, SarType.Surveillance) to emptyMap(), ActivityId(1, SarType.Surveillance) to mapOf("QueryTopic" to 3, "QueryPerson" to 5)),
            wizard.report.activities)

        wizard.next().tapRow(0)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2026, Calendar.MARCH, 2); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        wizard.tapRow(1)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(14, 30); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        idle()
        // The stored Date is read back through a default-zone Calendar, so the check compares
        // wall-clock fields rather than the raw instant.
        val start = Calendar.getInstance().apply { time = wizard.report.startTime!! }
        assertEquals(listOf(2026, Calendar.MARCH, 2, 14, 30), listOf(start[Calendar.YEAR], start[Calendar.MONTH], start[Calendar.DAY_OF_MONTH], start[Calendar.HOUR_OF_DAY], start[Calendar.MINUTE]))

        // The first count chosen is people and the second is vehicles, as the two asserts below
        // show.
        wizard.next().choose("2").choose("1")
        assertEquals(2, wizard.report.peopleCount)
        assertEquals(1, wizard.report.vehicleCount)
        // The title is passed as the failure message, so a wrong page name appears in the test
        // output.
        assertTrue(wizard.title, wizard.title.startsWith("Person 1"))
    }

    @Test
    fun anOpenModifiersSheetDoesNotStopTheSystemRecreatingTheWizard() {
        val wizard = wizard().choose("Fort Alpha").next().choose("Eliciting Information")
        // recreate rebuilds the activity while the modifiers sheet is still open. The wizard
        // should come back on Activities with no sheet restored.
        wizard.controller.recreate()
        idle()
        assertEquals("Activities", wizard.title)
        assertNull(wizard.page.childFragmentManager.findFragmentByTag("modifiers"))
    }

    @Test
    fun eachPersonAndVehicleIsDescribedWithTheAttributeQuestionsTheirDetailsAndThePhotosThatShowThem() {
        val wizard = wizard().choose("Fort Alpha").nextTo("People").choose("1").choose("1")
        assertEquals("Person 1 Gender", wizard.title)
        // Each answer moves the wizard to the next attribute question, and the last one leads to
        // Name/Address.
        listOf("Male", "30-39", "6' 0\"", "Medium", "Light", "Brown", "None", "Sunglasses").forEach { wizard.choose(it) }
        assertEquals("Person 1 Name/Address", wizard.title)
        wizard.choose("Yes")
        wizard.type("Doe", R.id.textLastName).type("John", R.id.textFirstName)
        wizard.page.requireView().findViewById<Spinner>(R.id.spnStateID).pick("Maryland")
        val person = wizard.report.getPerson(0)
        // The attribute answers are kept as numeric codes and are read back by property name, in
        // the same order as the answers above.
        assertEquals(listOf(1, 35, 72, 2, 1, 3, 4, 3), listOf("gender", "age", "height", "build", "skinColor", "hairColor", "facialHair", "glasses").map { person.getProperty(it) })
        assertEquals(listOf("Doe", "John", 24), person.pii!!.let { listOf(it.lastName, it.firstName, it.stateID) })

        wizard.next().choose("SUV").choose("Black").type("Ford").next().type("Explorer").next()
            .choose("2-4 years old").choose("Good").type("ABC123").next().choose("Maryland").choose("Yes")
        wizard.type("Roe", R.id.textOwnerLastName).type("1HGCM82633A004352", R.id.textVin)
        val vehicle = wizard.report.getVehicle(0)
        assertEquals(listOf(3, 9, 3, 2, 24), listOf("vehicleType", "color", "vehicleAge", "vehicleCondition", "addressState").map { vehicle.getProperty(it) })
        assertEquals(listOf("Ford", "Explorer", "ABC123", "Roe", "1HGCM82633A004352"), listOf(vehicle.make, vehicle.model, vehicle.plate, vehicle.pii!!.ownerLastName, vehicle.pii!!.vin))

        // With a photo in the report, each actor's description starts by asking which photos show them.
        wizard.nextTo("Photos and videos").addPhotoFromGallery().menu(R.id.action_summary)
        wizard.reviewCell("Vehicle 1")
        assertEquals("Vehicle 1 Imagery", wizard.title)
        // The imagery page keeps its photos in the first ListView among the page's views. Calling
        // getView for row 0 builds that row directly, so its check button can be clicked without
        // laying out the list.
        val photos = Wizard.views(wizard.page.requireView()).filterIsInstance<android.widget.ListView>().first()
        photos.adapter.getView(0, null, photos).findViewById<android.view.View>(R.id.action_check_button).performClick()
        assertTrue(vehicle.hasPhoto(wizard.report.getPhoto(0)))
        // Ticking the photo on the vehicle's page links it to the vehicle only, and the person
        // stays unlinked.
        assertEquals(false, person.hasPhoto(wizard.report.getPhoto(0)))
    }

    @Test
    fun narrativeSuspiciousnessConcealmentSocialMediaAndContactDetailsWhichTheNextReportStartsFrom() {
        // Declared as var because the test later swaps in a freshly opened wizard.
        var wizard = wizard().choose("Fort Alpha").nextTo("Narrative").type("Two men filmed the gate.").next()
        wizard.choose("Very Suspicious").choose("Yes").choose("Facebook")
        assertEquals("Social Media Profile", wizard.title)
        wizard.type("@gatewatcher").next()
        // isConcealed is a call, and the others are properties. The numbers are the codes stored
        // for the chosen answers.
        assertEquals(listOf("Two men filmed the gate.", 3, 1, 1, "@gatewatcher"), wizard.report.run { listOf(narrative, suspiciousness, isConcealed(), socialMediaType, socialMediaHandle) })

        assertEquals("Your information", wizard.title)
        wizard.type("Jane Roe", R.id.textName).type("555-0100", R.id.textTelephone).type("1 Main St", R.id.textAddress).type("Arlington", R.id.textCity)
        wizard.page.requireView().findViewById<Spinner>(R.id.spnStateID).pick("Maryland")
        wizard.next()
        // The review row joins the name and the address with a comma.
        assertEquals("Jane Roe, 1 Main St", wizard.reviewRows()["Your Information"])
        assertTrue(wizard.activity.reviewCells.single { it.title == "Your Information" }.valid)

        // Deleting the report and confirming it, then reopening the wizard, starts a new report.
        // Its narrative is empty, but the contact fields come back filled in.
        wizard.menu(R.id.action_delete)
        latestDialog().click(DialogInterface.BUTTON_POSITIVE)
        wizard = openWizardFromLauncher().nextTo("Your information")
        assertEquals("", wizard.report.narrative)
        // Only name, telephone and city are compared here.
        assertEquals(listOf("Jane Roe", "555-0100", "Arlington"), listOf(R.id.textName, R.id.textTelephone, R.id.textCity).map {
            wizard.page.requireView().findViewById<android.widget.EditText>(it).text.toString() })
    }
}
