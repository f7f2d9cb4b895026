// Stand-in for Google Play services, for running the app under Robolectric.
package com.google.android.gms.maps.model;

/**
 * A latitude/longitude rectangle. When the bounds cross the antimeridian, southwest.longitude is
 * greater than northeast.longitude.
 */
public final class LatLngBounds {

    /**
     * These fields are private with no getters, while the real class exposes southwest and
     * northeast as public fields.
     */
    private final LatLng southwest;
    private final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        if (southwest.latitude > northeast.latitude) {
            throw new IllegalArgumentException("southern latitude exceeds northern latitude ("
                    + southwest.latitude + " > " + northeast.latitude + ")");
        }
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static Builder builder() {
        return new Builder();
    }

    public LatLng getCenter() {
        double latitude = (southwest.latitude + northeast.latitude) / 2.0;
        double west = southwest.longitude;
        double east = northeast.longitude;
        // Across the antimeridian the east edge is one turn further on; LatLng wraps the result.
        double longitude = west <= east ? (west + east) / 2.0 : (west + east + 360.0) / 2.0;
        return new LatLng(latitude, longitude);
    }

    /** Grows the smallest rectangle that holds every included point. */
    public static final class Builder {

        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.NaN;
        private double east = Double.NaN;

        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            double longitude = point.longitude;
            if (Double.isNaN(west)) {
                west = longitude;
                east = longitude;
            } else if (!containsLongitude(longitude)) {
                // Moves whichever edge needs the shorter stretch to reach the point.
                if (degreesEastward(longitude, west) < degreesEastward(east, longitude)) {
                    west = longitude;
                } else {
                    east = longitude;
                }
            }
            return this;
        }

        public LatLngBounds build() {
            if (Double.isNaN(west)) {
                throw new IllegalStateException("no included points");
            }
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }

        private boolean containsLongitude(double longitude) {
            if (west <= east) {
                return west <= longitude && longitude <= east;
            }
            return west <= longitude || longitude <= east;
        }

        /** Degrees travelled going east from one longitude to another, in [0, 360). */
        private static double degreesEastward(double from, double to) {
            return ((to - from) % 360.0 + 360.0) % 360.0;
        }
    }
}
