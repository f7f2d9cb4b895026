/*
 * Holds one record of fields that Gson turns into JSON and back, using the PascalCase keys named
 * in each SerializedName annotation instead of the Kotlin property names. The nested attachment
 * tags go through Gson in the same way.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also builds a no-argument constructor, and keys missing
 * from parsed JSON keep these defaults. The nullable fields stay null and, under Gson's default
 * settings, are left out of the output. Color, contactType and type cannot be null, so they are
 * always written, as 0 when unset.
 */
data class SubmittedUasPrint(
    @SerializedName("ActorSequence")
    val actorSequence: Int? = null,

    @SerializedName("Altitude")
    val altitude: Int? = null,

    @SerializedName("AtSpecialEvent")
    val atSpecialEvent: Boolean? = null,

    @SerializedName("AttachmentTags")
    val attachmentTags: List<PostedAttachmentTag>? = null,

    @SerializedName("Camera")
    val hasCamera: Boolean? = null,

    @SerializedName("Cargo")
    val hasCargo: Boolean? = null,

    @SerializedName("CargoDescription")
    val cargoDescription: String? = null,

    @SerializedName("Color")
    val color: Int = 0,

    @SerializedName("ContactType")
    val contactType: Int = 0,

    @SerializedName("Distance")
    val distance: Int? = null,

    @SerializedName("FAARegistrationNumber")
    val faaRegistrationNumber: String? = null,

    @SerializedName("LastSpeed")
    val lastSpeedMetersPerSecond: Double? = null,

    @SerializedName("Lights")
    val lights: Int? = null,

    @SerializedName("Location")
    val location: String? = null,

    @SerializedName("Manufacturer")
    val manufacturer: String? = null,

    @SerializedName("Markings")
    val markings: String? = null,

    @SerializedName("Model")
    val model: String? = null,

    @SerializedName("Modifications")
    val modifications: String? = null,

    @SerializedName("ObserverDirection")
    val observerDirection: Int? = null,

    @SerializedName("PiiComments")
    val piiComments: String? = null,

    @SerializedName("SerialNumber")
    val serialNumber: String? = null,

    @SerializedName("TravelDirection")
    val travelDirection: Int? = null,

    @SerializedName("Type")
    val type: Int = 0,

    @SerializedName("WasHovering")
    val wasHovering: Boolean? = null
)
