/*
 * Possible outcomes of a location permission request.
 */
package com.miroren.twandroid.behaviors

enum class LocationPermissionResponse {
    Granted,
    Denied,
    Rejected,
}
