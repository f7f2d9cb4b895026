/*
 * Request body naming the device ID to unregister.
 */
package com.miroren.twandroid.twapi;

public class UnregisterDeviceIDRequest {

    public String DeviceID;

    public UnregisterDeviceIDRequest(String deviceId) {
        this.DeviceID = deviceId;
    }
}
