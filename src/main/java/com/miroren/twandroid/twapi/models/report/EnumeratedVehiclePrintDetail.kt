/*
 * Holds one vehicle's details for a report, read from or written to JSON by Gson, with each
 * property bound to the PascalCase key named in its SerializedName annotation.
 */
package com.miroren.twandroid.twapi.models.report

import com.google.gson.annotations.SerializedName
import com.miroren.twandroid.twapi.AttachmentTagDetail
import java.util.UUID

/**
 * Only id lacks a default, so there is no no-argument constructor; Gson then builds instances
 * without running the constructor, and the defaults here apply only when the class is created in
 * code.
 */
data class EnumeratedVehiclePrintDetail(
    @SerializedName("ID") val id: UUID,
    @SerializedName("ModelYear") val modelYear: Int? = null,
    @SerializedName("AttachmentTags") val attachmentTags: List<AttachmentTagDetail> = emptyList(),
    @SerializedName("Color") val color: Int? = null,
    @SerializedName("Condition") val condition: Int? = null,
    @SerializedName("InteriorColor") val interiorColor: Int? = null,
    @SerializedName("LicenseCountry") val licenseCountry: Int? = null,
    @SerializedName("LicensePlate") val licensePlate: String? = null,
    @SerializedName("LicenseState") val licenseState: Int? = null,
    @SerializedName("Make") val make: String? = null,
    @SerializedName("Model") val model: String? = null,
    @SerializedName("VehicleType") val vehicleType: Int? = null,
    @SerializedName("Comments") val comments: String? = null,
    @SerializedName("Organization") val organization: String? = null
) {
}
