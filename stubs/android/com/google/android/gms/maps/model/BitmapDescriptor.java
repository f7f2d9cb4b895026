// Stand-in for Google Play services, for running the app under Robolectric.
package com.google.android.gms.maps.model;

/** A marker image; it only holds what it was made from. */
public final class BitmapDescriptor {

    final Object source;

    BitmapDescriptor(Object source) {
        this.source = source;
    }
}
