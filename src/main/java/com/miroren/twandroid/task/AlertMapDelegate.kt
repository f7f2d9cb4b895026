package com.miroren.twandroid.task

import com.google.android.gms.maps.model.LatLng
import com.miroren.twandroid.Alert
import com.miroren.twandroid.activity.TWMapFragment

/**
 * [TWMapFragment.Delegate] that forwards updates into the alert's current location setting.
 */

class AlertMapDelegate(private val alert: Alert) : TWMapFragment.Delegate {
    /**
     * Reads and writes go straight to the alert, so changes made on the map change the alert
     * itself.
     */
    override fun getLatLon(): LatLng? = alert.latLng

    override fun getLocationString(): String? = alert.location

    override fun setLatLon(latLon: LatLng) {
        alert.latLng = latLon
    }

    override fun setLocationString(locationString: String?) {
        alert.location = locationString
    }

    /**
     * Only the location string counts; a coordinate on its own does not mark the location as set.
     */
    override fun isLocationSet(): Boolean = alert.location != null
}
