package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName

/**
 * Gson body for a vehicle owner's details, nested under a print's "PII" key. Every field is
 * nullable and defaults to null, so a partial owner record can be built; the JSON keys come from
 * the annotations, not the property names.
 */
data class SubmittedVehiclePii(
    @SerializedName("OwnerFirstName")
    val ownerFirstName: String? = null,

    @SerializedName("OwnerLastName")
    val ownerLastName: String? = null,

    @SerializedName("OwnerStreetAddress")
    val ownerStreetAddress: String? = null,

    @SerializedName("OwnerCity")
    val ownerCity: String? = null,

    // OwnerState is the int code of the state, and OwnerCountry is the int code as well.
    @SerializedName("OwnerState")
    val ownerState: Int? = null,

    @SerializedName("OwnerZip")
    val ownerZip: String? = null,

    @SerializedName("OwnerCountry")
    val ownerCountry: Int? = null,

    @SerializedName("PiiComments")
    val piiComments: String? = null,

    @SerializedName("VIN")
    val vin: String? = null,
)
