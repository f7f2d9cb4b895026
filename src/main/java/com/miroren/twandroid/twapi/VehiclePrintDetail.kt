/*
 * Carries one vehicle's printable details: ID, age, make, model, type, colors, condition, license
 * plate data and attachment tags, all read from JSON by their serialized names.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, so
 * fields missing from the JSON keep these defaults, including an empty tag list.
 */
data class VehiclePrintDetail(
    @SerializedName("ID")
    val id: UUID? = null,

    @SerializedName("Age")
    val age: String? = null,

    @SerializedName("AttachmentTags")
    val attachmentTags: List<AttachmentTagDetail> = emptyList(),

    @SerializedName("Color")
    val color: String? = null,

    @SerializedName("Condition")
    val condition: String? = null,

    @SerializedName("InteriorColor")
    val interiorColor: String? = null,

    @SerializedName("LicenseCountry")
    val licenseCountry: String? = null,

    @SerializedName("LicensePlate")
    val licensePlate: String? = null,

    @SerializedName("LicenseState")
    val licenseState: String? = null,

    @SerializedName("Make")
    val make: String? = null,

    @SerializedName("Model")
    val model: String? = null,

    @SerializedName("VehicleType")
    val vehicleType: String? = null,
)
