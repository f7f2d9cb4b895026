/*
 * Holds the reply to an activity report update: the report ID plus person and vehicle IDs keyed by
 * number, which the interface's collection properties return as lists sorted by key.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class UpdateActivityReportResponse(
    @SerializedName("ReportID")
    override val reportID: UUID,
    @SerializedName("PersonIDs")
    @get:JvmName("getPersonIDs_2")
    val PersonIDs: Map<Int, UUID>,
    @SerializedName("VehicleIDs")
    @get:JvmName("getVehicleIDs_2")
    val VehicleIDs: Map<Int, UUID>,
) : ActivityReportResponse {
    // IDs ordered by their numeric key
    override val personIDs: Collection<UUID> get() = PersonIDs.entries.sortedBy { it.key }.map { it.value }
    /**
     * Each read sorts again, so keys 2→A and 0→B give [B, A].
     */
    override val vehicleIDs: Collection<UUID> get() = VehicleIDs.entries.sortedBy { it.key }.map { it.value }
}
