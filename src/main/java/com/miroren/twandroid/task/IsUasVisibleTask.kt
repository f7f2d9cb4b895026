/*
 * Wizard task asking whether the UAS is currently visible. It shows the visibility fragment and
 * turns the report's stored answer into a review row.
 */
package com.miroren.twandroid.task

import android.content.Context

import androidx.fragment.app.Fragment

import com.miroren.twandroid.NullState
import com.miroren.twandroid.R
import com.miroren.twandroid.SummaryText
import com.miroren.twandroid.WizardTaskData
import com.miroren.twandroid.fragment.CanSeeUasFragment

class IsUasVisibleTask : StatelessTask() {
    override fun getTitle(context: Context, state: NullState?, wizardData: WizardTaskData): String {
        return context.getString(R.string.is_uas_currently_visible)
    }

    override fun fragmentForState(context: Context, taskState: NullState?, wizardData: WizardTaskData): Fragment? {
        return CanSeeUasFragment.newInstance()
    }

    override fun getReviewCells(wizardData: WizardTaskData): List<SummaryText<NullState>> {
        val uasVisible = wizardData.reportPersister.get().isUasVisible()
        // `isUasVisible()` can be null while unanswered, and that case falls to the empty
        // description.
        val description = when (uasVisible){
            true -> "Yes"
            false -> "No"
            else -> ""
        }
        // An unanswered question yields no review row at all, so the empty description never
        // appears. An answered one gives a single row flagged true.
        return if (uasVisible == null) mutableListOf() else mutableListOf(SummaryText("UAS Visible", description, NullState(), true))
    }

    override fun hasAnySteps(wizardTaskData: WizardTaskData): Boolean { return true }
}
