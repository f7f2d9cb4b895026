/*
 * Holds a person's descriptive details for Gson, each property mapped to the capitalized JSON key
 * named in its SerializedName annotation.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Every parameter has a default, so the class can be built with no arguments; text fields start as
 * null and attachmentTags starts as an empty list.
 */
data class PersonPrintDetail(
    @SerializedName("ID") val id: UUID? = null,
    @SerializedName("Age") val age: String? = null,
    @SerializedName("AttachmentTags") val attachmentTags: List<AttachmentTagDetail> = listOf(),
    @SerializedName("Build") val build: String? = null,
    @SerializedName("Complexion") val complexion: String? = null,
    @SerializedName("FacialHair") val facialHair: String? = null,
    @SerializedName("FacialHairColor") val facialHairColor: String? = null,
    @SerializedName("Gender") val gender: String? = null,
    @SerializedName("Glasses") val glasses: String? = null,
    @SerializedName("Height") val height: String? = null,
    @SerializedName("PrimaryHairColor") val primaryHairColor: String? = null,
    @SerializedName("SecondaryHairColor") val secondaryHairColor: String? = null
)
