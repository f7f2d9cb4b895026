package com.miroren.twandroid.wizard

import android.content.DialogInterface
import android.widget.ExpandableListView
import com.miroren.twandroid.AppTest
import com.miroren.twandroid.R
import com.miroren.twandroid.ReportPersister
import com.miroren.twandroid.activity.TitleActivity
import com.miroren.twandroid.fragment.ActivityFragment
import com.miroren.twandroid.nextStartedIntent
import com.miroren.twandroid.settle
import com.miroren.twandroid.twapi.GlobalPermission
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** The wizard's pages as ArmyModule lists them, moving between them, the summary jump, the draft, delete and cancel. */
class WizardNavigationTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    private fun savedReport() = ReportPersister(app).get()

    @Test
    fun loadsSitesAndPermissionsFromTheServerAndStepsThroughThePagesInOrder() {
        server.addSite("Fort Bravo", 38.0, -77.0)
        server.addSite("Fort Alpha", 39.0, -76.0)
        server.permissions.add(GlobalPermission.Criminal)
        val wizard = openWizardFromLauncher()
        assertTrue(server.requests.containsAll(listOf("GET Auth/GetSitesForCreatingReports2", "GET Auth/GetDevicePermissions")))
        assertEquals(listOf("Fort Bravo", "Fort Alpha"), wizard.activity.wizardData.sites.map { it.site.name })
        assertFalse(wizard.activity.previousButtonEnabled())

        val titles = mutableListOf(wizard.title)
        var sections = emptyList<String>()
        while (wizard.nextEnabled) {
            titles += wizard.next().title
            // The server's permissions decide the activity sections: Criminal adds its own.
            Wizard.views(wizard.page.requireView()).filterIsInstance<ExpandableListView>().firstOrNull { it.isShown }?.let { list ->
                settle { list.expandableListAdapter != null }
                sections = (0 until list.expandableListAdapter.groupCount).map { (list.expandableListAdapter as ActivityFragment.ReportItemExpandableAdapter).getHeaderText(it) }
            }
        }
        assertEquals(listOf("Site", "Location", "Activities", "Date and time", "People", "Vehicles", "Is the drone visible now?",
            "Photos and videos", "Narrative", "Suspiciousness", "Concealed", "Social Media", "Your information", "Review Report"), titles)
        assertEquals(listOf("Surveillance Activities", "Criminal Activities"), sections)
        assertEquals("Your information", wizard.previous().title)
    }

    @Test
    fun summaryJumpsToTheReviewAndTheDraftIsSavedOnEveryPageAndResumedOnReopening() {
        server.addSite("Fort Alpha", 39.0, -76.0)
        var wizard = openWizardFromLauncher()
        wizard.choose("Fort Alpha")
        assertEquals("Fort Alpha", savedReport().siteWrapper!!.site.name)
        wizard.nextTo("Narrative").type("A man photographed the gate.").next()
        assertEquals("A man photographed the gate.", ReportPersister(app).get().narrative)

        wizard.menu(R.id.action_summary)
        assertEquals("Review Report", wizard.title)
        assertEquals("A man photographed the gate.", wizard.reviewRows()["Narrative"])

        wizard.controller.pause().stop().destroy()
        wizard = openWizardFromLauncher()
        assertEquals("Fort Alpha", wizard.report.siteWrapper!!.site.name)
        assertEquals("A man photographed the gate.", wizard.nextTo("Narrative").page.requireView().findViewById<android.widget.EditText>(R.id.textView).text.toString())
    }

    @Test
    fun deleteClearsTheDraftAndCancelEditingDoesSoForAReportTheServerAlreadyHas() {
        server.addSite("Fort Alpha", 39.0, -76.0)
        for (submittedBefore in listOf(false, true)) {
            val draft = ReportPersister(app)
            draft.get().narrative = "draft"
            if (submittedBefore) draft.get().serverID = UUID.randomUUID()
            draft.save()
            val wizard = Wizard.start()
            wizard.menu(R.id.action_delete)
            val dialog = latestDialog()
            val expected = if (submittedBefore) R.string.action_cancel_editing else R.string.action_delete
            assertEquals(app.getString(expected), dialog.titleText())
            dialog.click(DialogInterface.BUTTON_POSITIVE)
            assertTrue(wizard.activity.isFinishing)
            assertEquals(TitleActivity::class.java.name, nextStartedIntent()!!.component!!.className)
            assertEquals("", savedReport().narrative)
            assertNull(savedReport().serverID)
        }
    }
}
