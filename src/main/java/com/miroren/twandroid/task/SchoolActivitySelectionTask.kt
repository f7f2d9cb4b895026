/*
 * Activity selection for school reports. The fragment starts from the report's current activities,
 * and each new selection it emits is copied back into the report.
 */
package com.miroren.twandroid.task

import android.content.Context

import androidx.fragment.app.Fragment

import com.miroren.twandroid.NullState
import com.miroren.twandroid.R
import com.miroren.twandroid.WizardTaskData
import com.miroren.twandroid.fragment.ActivityFragment
import com.miroren.twandroid.rxUtils.subscribeUsing

import timber.log.Timber

class SchoolActivitySelectionTask : ActivitySelectionTask() {
    override fun fragmentForState(context: Context, taskState: NullState, wizardData: WizardTaskData): Fragment {
        val fragment = ActivityFragment.newSchoolInstance(wizardData.reportPersister.get().activities)
        // Each emission replaces the report's activities map wholesale with the emitted map.
        // Nothing here saves the persister, and stream errors are only logged.
        fragment.activitiesObservable.subscribeUsing({ activitiesToNumPeople ->
            val report = wizardData.reportPersister.get()
            report.activities.clear()
            report.activities.putAll(activitiesToNumPeople)
        },{ t -> Timber.e(t, "Error watching the activities selection observable in school activities selection.") })
        return fragment
    }

    override fun getInstructionalText(context: Context,state: NullState?,wizardData: WizardTaskData?): String {
        return context.getString(R.string.school_activity_instructions)
    }
}
