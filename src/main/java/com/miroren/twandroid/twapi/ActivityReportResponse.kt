/*
 * Contract for an activity report result: one report ID plus linked person and vehicle IDs.
 */
package com.miroren.twandroid.twapi

import java.util.UUID

interface ActivityReportResponse {
    val reportID: UUID
    val personIDs: Collection<UUID>
    val vehicleIDs: Collection<UUID>
}
