/*
 * Request body holding one latitude and longitude point, which the constructor stores without any
 * range check.
 */
package com.miroren.twandroid.twapi;

public class GetSitesForCreatingReportsNearPointRequest {

    public double Latitude;
    public double Longitude;

    public GetSitesForCreatingReportsNearPointRequest(double latitude, double longitude) {
        this.Latitude = latitude;
        this.Longitude = longitude;
    }
}
