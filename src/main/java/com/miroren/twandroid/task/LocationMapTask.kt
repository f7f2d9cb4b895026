/*
 * Wizard task for the report's location, shown as a single map screen wired to the persisted
 * report through `ReportMapDelegate`. The first and last steps are each a fresh `NullState`, and
 * moving next or back returns null, so the task has only that one screen. Review rows depend on
 * whether the report has a route. Subclasses can swap the fragment while keeping this review
 * logic.
 */
package com.miroren.twandroid.task

import android.content.Context

import androidx.fragment.app.Fragment

import com.miroren.twandroid.NullState
import com.miroren.twandroid.R
import com.miroren.twandroid.SummaryText
import com.miroren.twandroid.WizardTaskData
import com.miroren.twandroid.activity.TWMapFragment
import com.miroren.twandroid.report.ActivityReport

open class LocationMapTask : StatelessTask() {

    override fun getStateForFirstStep(report: ActivityReport): NullState {
        return NullState()
    }

    override fun getStateForLastStep(report: ActivityReport): NullState {
        return NullState()
    }

    override fun getNextState(state: NullState?, report: ActivityReport?): NullState? {
        return null
    }

    override fun getPreviousState(state: NullState?, report: ActivityReport): NullState? {
        return null
    }

    override fun fragmentForState(context: Context, taskState: NullState, wizardData: WizardTaskData): Fragment? {
        val ret = TWMapFragment.newInstance()
        val report = wizardData.reportPersister.get()
        // The delegate reads and writes the live report object, so edits made through it change
        // that report directly, without a save here.
        ret.delegate = ReportMapDelegate(report)
        return ret
    }

    override fun getReviewCells(wizardData: WizardTaskData): Iterable<SummaryText<NullState>> {
        val report = wizardData.reportPersister.get()
        val ret = mutableListOf<SummaryText<NullState>>()

        // With no route, the single row shows the free-text location and is flagged true.
        if (report.route.isEmpty()) {
            ret.add(SummaryText(TASK_TITLE, report.location, NullState(), true))
        } else {
            // For example, three route points holding 2, 0 and 1 activities give "Route with 3
            // points, and 3 total activities" with the flag true. If every point has no
            // activities, the warning text is shown instead and the row's flag is false.
            val hasActivities = report.route.points.any { p -> p.activities.isNotEmpty() }
            val content =
                    if (hasActivities) "Route with ${report.route.points.size} points, and ${report.route.points.map{p->p.activities.size}.sum()} total activities"
                    else "AT LEAST ONE POINT MUST HAVE ACTIVITIES"

            ret.add(SummaryText(TASK_TITLE, content, NullState(), hasActivities))
        }

        return ret
    }

    override fun getTitle(context: Context, state: NullState, wizardData: WizardTaskData): String {
        return context.getString(R.string.title_activity_location)
    }

    override fun hasAnySteps(wizardTaskData: WizardTaskData): Boolean { return true }

    companion object {
        const val TASK_TITLE = "Location"
    }
}
