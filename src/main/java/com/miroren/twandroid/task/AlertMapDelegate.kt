/*
 * Lets the map fragment read and write an alert's coordinates and location text directly on the
 * Alert, keeping no copy here.
 */
package com.miroren.twandroid.task

import com.google.android.gms.maps.model.LatLng
import com.miroren.twandroid.Alert
import com.miroren.twandroid.activity.TWMapFragment

/**
 * [TWMapFragment.Delegate] that forwards updates into the alert's current location setting.
 */

class AlertMapDelegate(private val alert: Alert) : TWMapFragment.Delegate {
    override var latLon: LatLng get() = alert.latLng
        set(latLon) {
        alert.latLng = latLon
    }

    override var locationString: String? get() = alert.location
        set(locationString) {
        alert.location = locationString
    }

    /**
     * Only the text is checked, so coordinates without location text count as unset.
     */
    override fun isLocationSet(): Boolean = alert.location != null
}
