/*
 * An activity able to request location permissions, explaining why with the given rationale.
 */
package com.miroren.twandroid.behaviors

import rx.Observable

interface LocationPermissionsRequestingActivity {
    fun requestLocationPermissions(rationaleTitle: String, rationaleMessage: String): Observable<LocationPermissionResponse>
}
