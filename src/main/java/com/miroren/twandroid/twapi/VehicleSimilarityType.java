package com.miroren.twandroid.twapi;

import com.google.gson.annotations.SerializedName;

/**
 * Basis of a vehicle match, which Gson writes as "1" or "2".
 */
public enum VehicleSimilarityType {
    @SerializedName("1")
    VehicleSimilarityTypePlate,

    @SerializedName("2")
    VehicleSimilarityTypeDescription
}
