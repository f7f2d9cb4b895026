// Stand-in for Google Play services, for running the app under Robolectric.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

/** Makes camera moves for GoogleMap.moveCamera. */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return CameraUpdate.toPosition(position);
    }

    /** The padding in pixels is accepted but not used: there is no rendered view to fit. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        // Usable before layout; the real bounds update makes moveCamera throw then.
        return CameraUpdate.toBounds(bounds);
    }
}
