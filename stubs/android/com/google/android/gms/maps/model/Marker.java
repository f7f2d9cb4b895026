// Stand-in for Google Play services, for running the app under Robolectric.
package com.google.android.gms.maps.model;

import java.util.Collection;

/** A marker on a map; it keeps its state and leaves its map when removed. */
public final class Marker {

    private final Collection<Marker> markersOnMap;
    private final String title;
    private final boolean draggable;
    private LatLng position;
    private Object tag;

    /** Made by GoogleMap.addMarker, which passes the collection of markers on the map. */
    public Marker(MarkerOptions options, Collection<Marker> markersOnMap) {
        if (options.position == null) {
            throw new IllegalArgumentException("no position in MarkerOptions");
        }
        this.markersOnMap = markersOnMap;
        this.title = options.title;
        this.draggable = options.draggable;
        this.position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void remove() {
        markersOnMap.remove(this);
    }
}
