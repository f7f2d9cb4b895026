/*
 * Compares the cached last fix of every location provider and keeps the most accurate one that is
 * both recent enough and accurate enough.
 */
package com.miroren.twandroid.activity

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager

/**
 * Finds the best location the device already knows, from the last fixes of all its location
 * providers; no new fix is requested.
 */
class GingerbreadLastLocationFinder(context: Context) {

    /**
     * The cast throws if the system returns no LocationManager.
     */
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Returns the most accurate last fix that is accurate to minDistance metres and was taken at
     * or after minTime (milliseconds since the epoch), or null when no provider has such a fix.
     * A provider the app may not read counts as having no fix.
     */
    @SuppressLint("MissingPermission")
    fun getLastBestLocation(minDistance: Int, minTime: Long): Location? {
        var bestResult: Location? = null
        // Starting at Float.MAX_VALUE lets the first fix that passes both limits win.
        var bestAccuracy = Float.MAX_VALUE

        for (provider in locationManager.allProviders) {
            val location = try {
                locationManager.getLastKnownLocation(provider)
            } catch (e: SecurityException) {
                null
            } ?: continue

            // Example: with minDistance 10 and fixes of 12 m, 8 m and 5 m inside the time limit,
            // the result is the 5 m fix, and the 12 m fix fails the limit. On equal accuracy the
            // earlier provider's fix stays, because the test is strict.
            if (location.time >= minTime && location.accuracy <= minDistance && location.accuracy < bestAccuracy) {
                bestResult = location
                bestAccuracy = location.accuracy
            }
        }
        return bestResult
    }
}
