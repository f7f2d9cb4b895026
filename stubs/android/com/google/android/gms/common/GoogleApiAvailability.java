// Stand-in for Google Play services, for running the app under Robolectric.
package com.google.android.gms.common;

import android.content.Context;

/** Reports Play services as always available. */
public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    private GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        // Always SUCCESS here; the real check inspects the device.
        return ConnectionResult.SUCCESS;
    }
}
