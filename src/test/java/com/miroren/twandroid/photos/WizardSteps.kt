/*
 * Shared wizard helpers for the photo and location tests. saveDraft writes a report whose other
 * steps are answered, plus the user's contact details, through the app's persisters, so it has to
 * run before openWizard. openWizard then resumes that draft. openWizardController follows the
 * activity start that goToWizardStart makes, builds that activity through Robolectric and waits
 * until the server's sites have loaded. nextTo presses Next until a page title matches.
 */
package com.miroren.twandroid.photos

import android.view.View
import android.widget.TextView
import com.miroren.twandroid.ActivityId
import com.miroren.twandroid.R
import com.miroren.twandroid.ReportPersister
import com.miroren.twandroid.UserInfoPersister
import com.miroren.twandroid.activity.CreateReportActivity
import com.miroren.twandroid.report.ActivityReport
import com.miroren.twandroid.report.SarType
import com.miroren.twandroid.report.UserInfo
import com.miroren.twandroid.settle
import com.miroren.twandroid.twapi.SiteWrapper
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** A saved draft whose other steps are answered (site, one activity, narrative, ...), for the wizard to resume. */
fun saveDraft(site: SiteWrapper, edit: ActivityReport.() -> Unit = {}) {
    val app = RuntimeEnvironment.getApplication()
    val persister = ReportPersister(app)
    // persister.get returns the report that is being kept. It is changed in place and then saved.
    // edit runs last, so a test's changes override these answers.
    persister.get().apply {
        siteWrapper = site
        // This is one surveillance activity with no characteristics, which is enough to answer the
        // activity step.
        activities[ActivityId(3, SarType.Surveillance)] = emptyMap()
        narrative = "Photographing the gate"
        suspiciousness = 2
        setConcealed(false)
        socialMediaType = 0
        edit()
    }
    persister.save()
    // The contact details are saved separately so that the wizard's user-information step is
    // already filled.
    UserInfoPersister(app).save(UserInfo().apply { name = "Pat"; telephone = "5550100"; address = "1 Main St"; city = "Arlington"; stateID = 51 })
}

/** Opens the report wizard as the title screen does, once the server's sites and permissions are in. */
fun openWizardController(): ActivityController<CreateReportActivity> {
    val app = RuntimeEnvironment.getApplication()
    CreateReportActivity.goToWizardStart(app)
    // goToWizardStart only starts an activity. The intent it started is taken from the shadow
    // application and run through the full create, start and resume lifecycle.
    val controller = Robolectric.buildActivity(CreateReportActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    // The wizard is not ready until its site list is filled. The extra 300 ms lets the first page
    // finish drawing.
    settle { controller.get().wizardData.sites.isNotEmpty() }
    settle(300)
    return controller
}

fun openWizard(): CreateReportActivity = openWizardController().get()

/** Presses Next until the page with this title shows. */
fun CreateReportActivity.nextTo(title: String) {
    repeat(20) {
        // The title is checked before each press, so a wizard that is already on the page returns
        // without moving. After 20 presses without a match the test fails.
        if (findViewById<TextView>(R.id.custom_title_text).text == title) return
        findViewById<View>(R.id.next_button).performClick()
        settle(200)
    }
    fail("no page $title")
}
