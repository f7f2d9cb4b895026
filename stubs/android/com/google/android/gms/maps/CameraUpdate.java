// Stand-in for Google Play services, for running the app under Robolectric.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

/** A camera move, made by CameraUpdateFactory and applied by GoogleMap.moveCamera. */
public final class CameraUpdate {

    private final CameraPosition position;
    private final LatLngBounds bounds;

    private CameraUpdate(CameraPosition position, LatLngBounds bounds) {
        this.position = position;
        this.bounds = bounds;
    }

    static CameraUpdate toPosition(CameraPosition position) {
        return new CameraUpdate(position, null);
    }

    static CameraUpdate toBounds(LatLngBounds bounds) {
        return new CameraUpdate(null, bounds);
    }

    /**
     * The camera position after this move from the current one. A bounds move centres on the
     * bounds and keeps zoom, tilt and bearing, since there is no view size to fit the bounds to.
     */
    CameraPosition applyTo(CameraPosition current) {
        if (position != null) {
            return position;
        }
        return new CameraPosition(bounds.getCenter(), current.zoom, current.tilt, current.bearing);
    }
}
