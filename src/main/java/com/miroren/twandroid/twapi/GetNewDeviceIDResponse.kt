/*
 * Holds the device ID that Gson reads from the "DeviceID" key of a reply.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName

data class GetNewDeviceIDResponse(@SerializedName("DeviceID")val deviceId:String)
