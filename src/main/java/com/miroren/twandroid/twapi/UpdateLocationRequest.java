/*
 * Request body with a latitude and longitude, given directly or read from an Android Location.
 */
package com.miroren.twandroid.twapi;

import android.location.Location;

public class UpdateLocationRequest {

    public double Latitude;
    public double Longitude;

    public UpdateLocationRequest(double latitude, double longitude) {
        this.Latitude = latitude;
        this.Longitude = longitude;
    }

    /**
     * The location must be non-null. Only its two coordinates are copied.
     */
    public UpdateLocationRequest(Location location) {
        this.Latitude = location.getLatitude();
        this.Longitude = location.getLongitude();
    }
}
