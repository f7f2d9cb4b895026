/*
 * Wizard task that lets the user pick which activities took place, shown only when the report's
 * route is empty. The task has a single NullState screen. Its fragment is seeded with the
 * persisted activities, and each selection it emits is copied back into the report, so the
 * persister holds the latest choice.
 */
package com.miroren.twandroid.task

import android.content.Context
import androidx.fragment.app.Fragment
import com.miroren.twandroid.NullState
import com.miroren.twandroid.R
import com.miroren.twandroid.SummaryText
import com.miroren.twandroid.WizardTaskData
import com.miroren.twandroid.fragment.ActivityFragment
import com.miroren.twandroid.report.ActivityReport
import com.miroren.twandroid.rxUtils.addTo
import com.miroren.twandroid.rxUtils.subscribeUsing

/**
 * Prompts the user to select which activities took place in this report. Mostly a shim around an
 * existing [Fragment].
 */
open class ActivitySelectionTask : StatelessTask() {
    override fun hasAnySteps(wizardTaskData: WizardTaskData) = isInvolved(wizardTaskData)

    override fun getStateForFirstStep(report: ActivityReport) = NullState()

    override fun getStateForLastStep(report: ActivityReport) = NullState()

    override fun fragmentForState(context: Context,
                                  taskState: NullState,
                                  wizardData: WizardTaskData
    ): Fragment {
        val fragment = ActivityFragment.newInstance(wizardData.reportPersister.get().activities)
        // Each emitted map is copied with toMutableMap before it is stored, so the report does not
        // share the fragment's map. The subscription is added to the fragment's
        // compositeSubscription.
        fragment.activitiesObservable.subscribeUsing(
                { wizardData.reportPersister.get().activities = it.toMutableMap() },
        {
        }).addTo(fragment.compositeSubscription)
        return fragment
    }

    private fun isInvolved(wizardTaskData: WizardTaskData) =
            wizardTaskData.reportPersister.get().route.isEmpty()

    /**
     * Yields one Activities cell while the route is empty and none otherwise. The cell's flag
     * reflects whether any activity was chosen.
     */
    override fun getReviewCells(wizardData: WizardTaskData): Iterable<SummaryText<NullState>> {
        if (isInvolved(wizardData)) {
            return listOf(SummaryText(
                "Activities",
                wizardData.choices.activityString(wizardData.reportPersister.get()),
                NullState(),
                wizardData.reportPersister.get().hasAnyActivities()
            ))
        } else {
            return emptyList()
        }
    }

    override fun getInstructionalText(context: Context, state: NullState?,
    wizardData: WizardTaskData?): String =
            context.getString(R.string.activity_selection_instructions_task)

    override fun getTitle(context: Context, state: NullState, wizardData: WizardTaskData): String =
            context.getString(R.string.title_activity_activity_selection)

    /**
     * Both neighbour lookups return null, so the task never moves between internal states.
     */
    override fun getNextState(state: NullState?, report: ActivityReport?): NullState? = null

    override fun getPreviousState(state: NullState?, report: ActivityReport): NullState? = null
}
