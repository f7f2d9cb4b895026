/*
 * Carries the alert fields in the shape Java serialization wrote them, so their names and types
 * decide which old saved data can be read back.
 */
package com.miroren.twandroid

import com.google.android.gms.maps.model.LatLng
import com.miroren.twandroid.report.uploadable.Photo
import com.miroren.twandroid.twapi.AlertLevel
import java.io.Serializable
import java.util.Date

/**
 * The first stored form of an alert, written with Java serialization under the old name
 * com.miroren.twandroid.Alert. Kept only so AlertPersister can read an old saved alert and move it
 * to the current format.
 */
class AlertV1 : Serializable {

    var subject = ""
    var body = ""

    val attachments: MutableList<Photo> = ArrayList()

    /**
     * Stored as plain doubles, since LatLng is not Serializable.
     */
    private var latitude: Double = 0.0

    private var longitude: Double = 0.0

    var latLng: LatLng
        get() = LatLng(latitude, longitude)
        set(latLng) {
            this.latitude = latLng.latitude
            this.longitude = latLng.longitude
        }

    var location: String? = null

    /**
     * Reading from the stream skips field initializers, so a field the saved data lacks stays
     * null, false or zero rather than taking this default.
     */
    var alertLevel = AlertLevel.High

    var isFromReport: Boolean = false

    var submittedOn: Date? = null
}
