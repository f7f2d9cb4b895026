/*
 * Serves as the base for single-screen tasks that carry no state. The first and last step are each
 * a fresh NullState, and next and previous are both null. Subclasses supply the remaining ITask
 * members, such as the fragment and the title.
 */
package com.miroren.twandroid.task

import android.content.Context
import com.miroren.twandroid.ITask
import com.miroren.twandroid.NullState
import com.miroren.twandroid.WizardTaskData
import com.miroren.twandroid.adapters.VisualItemBandAdapter
import com.miroren.twandroid.report.ActivityReport
import com.miroren.twandroid.report.uploadable.VisualItem

abstract class StatelessTask : ITask<NullState> {
    override fun getStateForFirstStep(report: ActivityReport): NullState {
        return NullState()
    }

    override fun getStateForLastStep(report: ActivityReport): NullState {
        return NullState()
    }

    override fun getVisibleItems(state: NullState?, report: ActivityReport): List<VisualItem> {
        return VisualItemBandAdapter.visualItemsForReport(report)
    }

    override fun getInstructionalText(context: Context, state: NullState?, wizardData: WizardTaskData?): String {
        return ""
    }

    /**
     * Returning null here and in getPreviousState keeps navigation from moving to another state
     * within the task.
     */
    override fun getNextState(state: NullState?, report: ActivityReport?): NullState? {
        return null
    }

    override fun getPreviousState(state: NullState?, report: ActivityReport): NullState? {
        return null
    }
}
