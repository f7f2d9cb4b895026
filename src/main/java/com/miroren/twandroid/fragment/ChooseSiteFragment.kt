/*
 * Lists every site of the wizard sorted by name and stores the chosen one in the report, filling
 * the report's location from that site when none is set. The list is rebuilt through
 * fragmentShown, which the parent page calls when it is shown and which also runs when this
 * fragment becomes visible.
 */
package com.miroren.twandroid.fragment

import androidx.fragment.app.Fragment
import com.miroren.twandroid.ITWFragment
import com.miroren.twandroid.MultipleChoiceReportItem
import com.miroren.twandroid.WizardTaskData
import java.util.UUID

class ChooseSiteFragment : MultipleChoiceFragment<UUID, String>(), ITWFragment {

    companion object {
        fun newInstance(): Fragment {
            return ChooseSiteFragment()
        }
    }


    override fun getReportItem(wizardData: WizardTaskData): MultipleChoiceReportItem<UUID, String>? {

        val report = wizardData.reportPersister.get()!!

        // Sorting first fixes the option order, since associateBy keeps insertion order; a
        // repeated id keeps the last name.
        val hashMap = wizardData.sites
            .sortedBy { it.site.name }
            .associateBy ({ it.site.id}, {it.site.name})

        return object : MultipleChoiceReportItem<UUID, String>() {
            override fun isSelected(key:UUID) = key == report.siteWrapper?.site?.id

            override fun setSelected(key:UUID) {
                // first throws NoSuchElementException if the key is not among wizardData.sites.
                val site = wizardData.sites.first { it.site.id == key}
                report.siteWrapper = site
                report.setLatLonDefaultFromSiteIfNotSet(site)
            }

            override val options: Map<UUID, String>
                get() = hashMap
        }

    }

    fun fragmentShown() {
        refreshListAdapter()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            fragmentShown()
        }
    }
}
