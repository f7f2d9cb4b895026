/*
 * Adapter exposing a report's coordinates and location text to the map fragment. It reads and
 * writes the report's fields directly and never saves.
 */
package com.miroren.twandroid.task

import com.google.android.gms.maps.model.LatLng
import com.miroren.twandroid.activity.TWMapFragment
import com.miroren.twandroid.report.ActivityReport
import com.miroren.twandroid.utils.isLocationNullIsland

class ReportMapDelegate(private val report: ActivityReport) : TWMapFragment.Delegate {
    override var latLon: LatLng get() {
        val latLon = LatLng(report.latitude, report.longitude)
        // When the stored point is Null Island, the site's coordinates are offered instead if a
        // site is set; otherwise the Null Island point is returned.
        return if (latLon.isLocationNullIsland()) {
            val siteLoc = report.siteWrapper?.site
            if (siteLoc != null) LatLng(siteLoc.latitude, siteLoc.longitude) else latLon
        } else latLon
    }

        set(latLon) {
        report.latitude = latLon.latitude
        report.longitude = latLon.longitude
    }
    override var locationString: String? get() { return report.location }
        set(location) { report.location = location ?: "" }
    override fun isLocationSet(): Boolean { return report.isLocationSet() }
}
