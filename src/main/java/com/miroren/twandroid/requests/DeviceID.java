/*
 * Holds a device identifier string; toString returns it exactly as given, null included.
 */
package com.miroren.twandroid.requests;

/**
 * Implements device ID
 *
 *
 */
public class DeviceID {
    private String deviceID;
    public DeviceID(String deviceID) { this.deviceID = deviceID; }
    @Override
    public String toString() { return deviceID; }
}
