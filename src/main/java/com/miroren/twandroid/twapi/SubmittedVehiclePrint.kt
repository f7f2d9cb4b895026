/*
 * Describes a vehicle report for Gson, mapping each property to a PascalCase JSON key through its
 * SerializedName annotation and nesting the owner's details as a SubmittedVehiclePii under the PII
 * key.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Only licenseState, color, condition and type must be given; the rest default, with
 * licenseCountry at 1, interiorColor at 0 and attachmentTags empty.
 */
data class SubmittedVehiclePrint(

    @SerializedName("LicenseState")
    val licenseState: Int,

    @SerializedName("Color")
    val color: Int,

    @SerializedName("Condition")
    val condition: Int,

    @SerializedName("VehicleType")
    val type: Int,

    @SerializedName("ID")
    val id: UUID? = null,

    @SerializedName("LicensePlate")
    val licensePlate: String? = null,

    @SerializedName("LicenseCountry")
    val licenseCountry: Int? = 1,

    @SerializedName("Make")
    val make: String? = null,

    @SerializedName("Model")
    val model: String? = null,

    @SerializedName("ModelYear")
    val modelYear: Int? = null,

    @SerializedName("PII")
    val pii: SubmittedVehiclePii? = null,

    @SerializedName("AttachmentTags")
    val attachmentTags: List<PostedAttachmentTag> = listOf(),

    @SerializedName("Comments")
    val comments: String? = null,

    @SerializedName("InteriorColor")
    val interiorColor: Int = 0,

    @SerializedName("InternalRefNum")
    val internalRefNum: String? = null,

    @SerializedName("Organization")
    val organization: String? = null,
)
