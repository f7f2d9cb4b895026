package com.miroren.twandroid.twapi.models.report

import com.google.gson.annotations.SerializedName
import com.miroren.twandroid.PrintAttribute
import com.miroren.twandroid.twapi.AttachmentTagDetail
import java.util.UUID

/**
 * Enumerated person detail for printing.
 */
data class EnumeratedPersonPrintDetail(
    @SerializedName("ID")
    val id: UUID,

    @SerializedName("AgeInYears")
    val ageInYears: Int? = null,

    @SerializedName("AttachmentTags")
    val attachmentTags: List<AttachmentTagDetail> = emptyList(),

    @SerializedName("Build")
    val build: Int? = null,

    @SerializedName("SkinTone")
    val skinTone: Int? = null,

    @SerializedName("FacialHair")
    val facialHair: Int? = null,

    @SerializedName("FacialHairColor")
    val facialHairColor: Int? = null,

    @SerializedName("Gender")
    val gender: Int? = null,

    @SerializedName("Glasses")
    val glasses: Int? = null,

    @SerializedName("HeightInMeters")
    val heightInMeters: Double? = null,

    @SerializedName("PrimaryHairColor")
    val primaryHairColor: Int? = null,

    @SerializedName("SecondaryHairColor")
    val secondaryHairColor: Int? = null,

    @SerializedName("Race")
    val race: Int? = null,

    @SerializedName("WeightInKilograms")
    val weightInKg: Double? = null,

    @SerializedName("EyeColor")
    val eyeColor: Int? = null,

    @SerializedName("USPerson")
    val usPerson: Int? = null,

    @SerializedName("InternalRefNum")
    val internalRefNum: Int? = null,

    @SerializedName("Comments")
    val comments: String? = null,

    @SerializedName("Organization")
    val organization: String? = null,

    @SerializedName("PII")
    val pii: PrintAttribute.PersonPii? = null
)
