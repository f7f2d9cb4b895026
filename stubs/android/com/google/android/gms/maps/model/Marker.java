// Stand-in for Google Play services, for running the app under Robolectric.
package com.google.android.gms.maps.model;

/** A marker on a map; it keeps its state. */
public final class Marker {

    /**
     * Title and draggability are fixed here; the real marker can change them with setTitle and
     * setDraggable.
     */
    private final String title;
    private final boolean draggable;
    private LatLng position;
    private Object tag;

    /** Made by GoogleMap.addMarker. */
    public Marker(MarkerOptions options) {
        if (options.position == null) {
            throw new IllegalArgumentException("no position in MarkerOptions");
        }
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
}
