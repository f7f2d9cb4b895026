/*
 * Holds the content of one alert as a plain mutable object: subject and body text, photo
 * attachments, a location, an alert level and a set of yes/no threat answers.
 */
package com.miroren.twandroid

import com.google.android.gms.maps.model.LatLng
import com.miroren.twandroid.report.uploadable.Photo
import com.miroren.twandroid.twapi.AlertLevel

import java.util.Date

/*
 * IMPORTANT - If you change the structure of this class the version number in
 *              AlertPersister.getAlertFile needs to be incremented.
 */
class Alert {

    var subject = ""
    var body = ""

    val attachments: MutableList<Photo> = ArrayList()

    private var latitude: Double = 0.0

    private var longitude: Double = 0.0

    /**
     * The latLng setter never changes this flag, and 0.0, 0.0 is the default position either way,
     * so this flag must be set separately.
     */
    var isLocationSet: Boolean = false

    /**
     * Backed by the two private doubles, so each get builds a new LatLng and changes made to the
     * returned object are not stored.
     */
    var latLng: LatLng
        get() = LatLng(latitude, longitude)
        set(latLng) {
            this.latitude = latLng.latitude
            this.longitude = latLng.longitude
        }

    var location: String? = null

    var alertLevel = AlertLevel.High

    /**
     * Nullable, so each of these answers has three states: true, false or null.
     */
    var activeThreat: Boolean? = null

    var emergencyServicesCalled: Boolean? = null

    var anyPersonnelInjured: Boolean? = null

    var threatStillPresent: Boolean? = null

    var isFromReport: Boolean = false

    var isSafe: Boolean? = null

    var submittedOn : Date? = null
}
