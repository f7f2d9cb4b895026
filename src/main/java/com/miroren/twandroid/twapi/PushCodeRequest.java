/*
 * Request body that pairs a device ID with a code.
 */
package com.miroren.twandroid.twapi;

public class PushCodeRequest {

    /**
     * This is fixed at 2 for every instance, and callers cannot change it.
     */
    private final int DeviceFamily = 2;
    public final String DeviceID;
    public final String Code;

    public PushCodeRequest(String deviceId, String code) {
        this.DeviceID = deviceId;
        this.Code = code;
    }
}
