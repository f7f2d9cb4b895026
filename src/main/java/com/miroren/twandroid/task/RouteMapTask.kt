/*
 * Route variant of the location task. It swaps in a route fragment whose delegate works on the
 * persisted report and saves it after each change. Titles, steps and review rows are inherited
 * from `LocationMapTask`.
 */
package com.miroren.twandroid.task

import android.content.Context

import androidx.fragment.app.Fragment

import com.google.android.gms.maps.model.LatLng
import com.miroren.twandroid.NullState
import com.miroren.twandroid.WizardTaskData
import com.miroren.twandroid.activity.TWRouteFragment
import com.miroren.twandroid.uas.ActorRoute

class RouteMapTask : LocationMapTask() {
    override fun fragmentForState(context: Context, taskState: NullState, wizardData: WizardTaskData): Fragment? {
        return TWRouteFragment.newReportInstance(object: TWRouteFragment.Delegate{
            // The route is captured once, when the delegate is created, rather than fetched from
            // the persister on each read.
            override val route: ActorRoute = wizardData.reportPersister.get().route

            override fun saveRoute() { wizardData.reportPersister.save() }
            override var latLon: LatLng get() {
                val report = wizardData.reportPersister.get()
                return LatLng(report.latitude, report.longitude)
            }

                set(value) {
                val report = wizardData.reportPersister.get()
                report.latitude = value.latitude
                report.longitude = value.longitude
                wizardData.reportPersister.save()
            }

            // Turning route mode on and turning it off both wipe every activity and the route,
            // then save, so switching modes discards anything entered before.
            private fun routeModeToggled() {
                val report = wizardData.reportPersister.get()

                report.removeAllActivities()
                report.route.clear()
                wizardData.reportPersister.save()
            }

            override fun routeModeActivated() { routeModeToggled() }
            override fun routeModeDeactivated() { routeModeToggled() }
        })
    }
}
