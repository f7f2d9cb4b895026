/*
 * Holds the details of one enumerated UAS print as a mutable record. Gson maps each property to
 * the capitalized JSON key in its SerializedName annotation, so a property's name may differ from
 * its key.
 */
package com.miroren.twandroid.twapi.models.report

import com.google.gson.annotations.SerializedName
import com.miroren.twandroid.twapi.AttachmentTagDetail
import java.util.UUID

/**
 * Only id is required when building one in Kotlin. Every other property defaults to null or an
 * empty list, so a caller can leave out any detail it lacks. Several values are plain Int codes
 * whose meanings are not defined here. Type, NumberOfRotors, Altitude and Distance map to uasType,
 * rotorCount, altitudeMeters and distanceMeters.
 */
data class EnumeratedUasPrintDetail(
    @SerializedName("ID") var id: UUID,
    @SerializedName("AttachmentTags") var attachmentTags: List<AttachmentTagDetail> = emptyList(),
    @SerializedName("ContactType") var contactType: Int? = null,
    @SerializedName("Type") var uasType: Int? = null,
    @SerializedName("NumberOfRotors") var rotorCount: Int? = null,
    @SerializedName("Color") var color: Int? = null,
    @SerializedName("Lights") var lights: List<Int> = emptyList(),
    @SerializedName("Camera") var camera: Int? = null,
    @SerializedName("Cargo") var cargo: Int? = null,
    @SerializedName("CargoDescription") var cargoDescription: String? = null,
    @SerializedName("Location") var location: String? = null,
    @SerializedName("AtSpecialEvent") var atSpecialEvent: Boolean? = null,
    @SerializedName("Altitude") var altitudeMeters: Double? = null,
    @SerializedName("Distance") var distanceMeters: Double? = null,
    @SerializedName("ObserverDirection") var observerDirection: Int? = null,
    @SerializedName("TravelDirection") var travelDirection: Int? = null,
    @SerializedName("FAARegistrationNumber") var faaRegistrationNumber: String? = null,
    @SerializedName("Manufacturer") var manufacturer: String? = null,
    @SerializedName("Model") var model: String? = null,
    @SerializedName("SerialNumber") var serialNumber: String? = null,
    @SerializedName("Markings") var markings: String? = null,
    @SerializedName("Modifications") var modifications: String? = null,
    @SerializedName("WasHovering") var wasHovering: Boolean? = null,
    @SerializedName("NumberOfLights") var numberOfLights: Int? = null
)
