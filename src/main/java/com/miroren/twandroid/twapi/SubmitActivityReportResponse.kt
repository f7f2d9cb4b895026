package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Gson fills these fields by reflection, so the JSON names must match exactly.
 */
data class SubmitActivityReportResponse(
        @SerializedName("ReportID") private val _reportID: UUID,
        @SerializedName("PersonIDs") @get:JvmName("getPersonIDs_2") val PersonIDs : Map<Int, UUID>,
        @SerializedName("VehicleIDs") @get:JvmName("getVehicleIDs_2") val VehicleIDs : Map<Int, UUID>
) : ActivityReportResponse {

    /**
     * reportID is private so that this interface method is its only getter.
     */
    override val reportID: UUID get() {
        return this._reportID
    }

    /**
     * Collection of person IDs, ordered by their integer key.
     */
    override val personIDs: Collection<UUID> get() {
        // Gson can fill map keys in any order, so sorting by the integer key makes the order
        // fixed; e.g. {2: b, 0: a} gives [a, b].
        return this.PersonIDs.toList().sortedBy { it.first }.map { it.second }
    }

    /**
     * Collection of vehicle IDs, ordered by their integer key.
     */
    override val vehicleIDs: Collection<UUID> get() {
        return this.VehicleIDs.toList().sortedBy { it.first }.map { it.second }
    }
}
