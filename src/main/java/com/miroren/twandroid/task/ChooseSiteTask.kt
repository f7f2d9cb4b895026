/*
 * Wizard task for choosing a site. It supplies a fixed title, the site instructions string and a
 * by-name-or-distance picker fragment. For review, it builds one row from the site held in the
 * persisted report.
 */
package com.miroren.twandroid.task

import android.content.Context

import androidx.fragment.app.Fragment

import com.miroren.twandroid.NullState
import com.miroren.twandroid.R
import com.miroren.twandroid.SummaryText
import com.miroren.twandroid.WizardTaskData
import com.miroren.twandroid.fragment.ChooseSiteByNameOrDistanceFragment

class ChooseSiteTask : StatelessTask() {
    override fun getTitle(context: Context?,state: NullState?, wizardData: WizardTaskData): String {
        return "Site"
    }

    override fun fragmentForState(context: Context?,taskState: NullState?, wizardData: WizardTaskData): Fragment? {
        return ChooseSiteByNameOrDistanceFragment.newInstance()
    }

    override fun getInstructionalText(context: Context,state: NullState?,wizardData: WizardTaskData?): String {
        return context.getString(R.string.site_task_instructions)
    }

    override fun getReviewCells(wizardData: WizardTaskData): Iterable<SummaryText<NullState>> {
        val report = wizardData.reportPersister.get()
        // A missing wrapper, site or name all give an empty string. The `!!` calls run only after
        // the safe-call chain has found a non-null name, so they cannot throw here.
        val siteName = if (report.siteWrapper?.site?.name == null) "" else report.siteWrapper!!.site!!.name!!
        // The row's final flag is true whenever a site wrapper exists, even if its site or the
        // site's name is missing.
        return listOf(SummaryText("Site", siteName, NullState(), report.siteWrapper != null))
    }

    override fun hasAnySteps(wizardTaskData: WizardTaskData): Boolean { return true }
}
