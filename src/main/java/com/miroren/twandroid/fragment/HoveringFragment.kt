/*
 * Yes/no question on whether the first UAS was hovering. The answer is kept in two places: the
 * wasHovering flag of the first UAS and the Hovering activity on the route's first waypoint.
 */
package com.miroren.twandroid.fragment

import com.miroren.twandroid.WizardTaskData
import com.miroren.twandroid.uas.UASActivity
import com.miroren.twandroid.utils.toInt

class HoveringFragment : YesNoFragment() {


    override fun isSelected(value:Boolean, wizardTaskData:WizardTaskData?):Boolean {
        return wizardTaskData?.reportPersister?.get()?.getUas(0)?.wasHovering == value.toInt()
    }

    override fun setSelected(wizardTaskData:WizardTaskData, wasHovering:Boolean) {
        val report = wizardTaskData.reportPersister.get()!!
        val route = report.route

        // With an empty route only the flag below is written.
        if (!wasHovering) {
            if (!route.isEmpty()) {
                route.getPoint(0)?.activities?.remove(UASActivity.Hovering.activityId)
            }
        } else {
            if (!route.isEmpty()) {
                val waypoint = route.getPoint(0)
                // toggleActivity is called only when the hovering key is absent, so answering yes
                // twice leaves the activity in place.
                if (waypoint?.activities == null || !waypoint.activities.containsKey(UASActivity.Hovering.activityId)) {
                    route.toggleActivity(0, UASActivity.Hovering)
                }
            }
        }

        wizardTaskData.reportPersister.get().getUas(0)?.wasHovering = wasHovering.toInt()
    }

    companion object {
        fun newInstance(): HoveringFragment {
            return HoveringFragment()
        }
    }
}
