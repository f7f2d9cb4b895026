/*
 * Tests the title screen reached from the launcher. They check its intro text and the hidden
 * server warning, and open each help page from its button. The help page's result is fed back to
 * the title screen, and the test checks that this starts the wizard without another sign-in. The
 * create-report button on the title screen does sign in again: when the server accepts, the wizard
 * starts, and when it refuses, nothing starts and the title screen finishes.
 */
package com.miroren.twandroid.wizard

import android.view.View
import android.widget.TextView
import com.miroren.twandroid.AppTest
import com.miroren.twandroid.R
import com.miroren.twandroid.activity.CreateReportActivity
import com.miroren.twandroid.activity.ReportHelpActivity
import com.miroren.twandroid.activity.TitleActivity
import com.miroren.twandroid.followStarts
import com.miroren.twandroid.launchApp
import com.miroren.twandroid.nextStartedIntent
import com.miroren.twandroid.start
import com.miroren.twandroid.twapi.LoginRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The title screen: its texts, the two help pages, and starting a report. */
class TitleScreenTest : AppTest() {
    /**
     * followStarts follows the launcher's start intents through to the activity they end on, which
     * here must be the title screen.
     */
    private fun title() = followStarts(launchApp()) as TitleActivity
    private fun text(v: android.app.Activity, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheIntroTextAndNoServerWarningInAReleaseBuild() {
        val title = title()
        assertEquals(title.getString(R.string.title_page_text), text(title, R.id.textView))
        assertEquals(View.GONE, title.findViewById<View>(R.id.serverWarning).visibility)
    }

    @Test
    fun eachHelpPageShowsItsTextAndGoingOnFromItStartsAReportWithoutSigningInAgain() {
        val title = title()
        // Launching may already have signed in, so only sign-ins made after this point are
        // counted.
        val signIns = server.signIns.size
        // Each triple is the button that opens the help page, then the expected header and body
        // strings on that page.
        for ((button, header, body) in listOf(
            Triple(R.id.btn_what_to_report, R.string.what_should_I_report_header_text, R.string.what_should_I_report_text),
            Triple(R.id.btn_good_report, R.string.what_makes_a_good_report_header_text, R.string.what_makes_a_good_report_text))) {
            title.findViewById<View>(button).performClick()
            val intent = nextStartedIntent()!!
            val help = start(intent) as ReportHelpActivity
            assertEquals(title.getString(header), text(help, R.id.titleTextView))
            assertEquals(title.getString(body), text(help, R.id.textView))

            // The help page answers by finishing with a result code, not by starting the wizard
            // itself.
            help.findViewById<View>(R.id.start_report_button).performClick()
            assertTrue(help.isFinishing)
            // Robolectric does not route a finished activity's result on its own, so the help
            // page's result code is handed to the title screen as the reply to its request.
            shadowOf(title).receiveResult(intent, shadowOf(help).resultCode, null)
            assertEquals(CreateReportActivity::class.java.name, nextStartedIntent()!!.component!!.className)
        }
        // The count is compared once after both help pages, so neither path may have signed in.
        assertEquals(signIns, server.signIns.size)
    }

    @Test
    fun startReportSignsInAgainAndOpensTheWizardOrFinishesWhenTheServerRefuses() {
        var title = title()
        title.findViewById<View>(R.id.btn_create_report).performClick()
        assertEquals(CreateReportActivity::class.java.name, nextStartedIntent()!!.component!!.className)
        // The sign-in made for this button uses the reauth_username string as its user name.
        assertEquals(title.getString(R.string.reauth_username), (server.signIns.last() as LoginRequest).username)

        server.appKeyAccepted = false
        // A new title screen is launched so the refusal applies to a fresh start.
        title = title()
        title.findViewById<View>(R.id.btn_create_report).performClick()
        // Waits up to two seconds for a start intent; null means the refusal kept the wizard from
        // opening.
        assertNull(nextStartedIntent(2000))
        assertTrue(title.isFinishing)
    }
}
