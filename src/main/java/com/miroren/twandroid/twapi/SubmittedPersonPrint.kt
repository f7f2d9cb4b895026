/*
 * Holds one person print as a Gson-mapped payload: each property's @SerializedName sets its JSON
 * key, so the wire names stay PascalCase whatever the Kotlin name. The appearance fields have no
 * defaults except eyeColor, so callers must pass them, while every detail after them is nullable
 * and defaults to null.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Renaming a Kotlin property leaves the JSON unchanged, but editing an annotation string renames
 * the wire field. Appearance, country and state values are plain Int codes with no range check, so
 * any integer is accepted. With Gson's default settings, null optionals such as id are left out of
 * the JSON; classification is sent as 1 and eyeColor as 0 unless overridden.
 */
data class SubmittedPersonPrint (
        @SerializedName("ID") val id: UUID? = null,
        @SerializedName("Classification") val classification: Int = 1,

        //Required for Person Prints
        @SerializedName("Build") val build: Int,
        @SerializedName("EyeColor") val eyeColor: Int = 0,
        @SerializedName("FacialHair") val facialHair: Int,
        @SerializedName("HairColor") val hairColor: Int,
        @SerializedName("SecondaryHairColor") val secondaryHairColor: Int,
        @SerializedName("FacialHairColor") val facialHairColor: Int,
        @SerializedName("Gender") val gender: Int,
        @SerializedName("Glasses") val glasses: Int,
        @SerializedName("Race") val race: Int,
        @SerializedName("SkinTone") val skinTone: Int,

        //Optional for Person Prints
        @SerializedName("AgeInYears") val ageInYears: Int? = null,
        @SerializedName("AttachmentTags") val attachmentTags: List<PostedAttachmentTag>? = null,
        @SerializedName("City") val city: String? = null,
        @SerializedName("Comments") val comments: String? = null,
        @SerializedName("Country") val country: Int? = null,
        @SerializedName("DateOfBirth") val dateOfBirth: String? = null,
        @SerializedName("FirstName") val firstName: String? = null,
        @SerializedName("HeightInMeters") val heightInMeters: Double? = null,
        @SerializedName("InternalRefNum") val internalRefNum: String? = null,
        @SerializedName("LastName") val lastName: String? = null,
        @SerializedName("LicenseAndState") val licenseAndState: String? = null,
        @SerializedName("State") val state: Int? = null,
        @SerializedName("MiddleName") val middleName: String? = null,
        @SerializedName("NickName") val nickName: String? = null,
        @SerializedName("Organization") val organization: String? = null,
        @SerializedName("PhoneNumbers") val phoneNumbers: List<PostedPhoneNumber>? = null,
        @SerializedName("PiiComments") val piiComments: String? = null,
        @SerializedName("ReferenceNumber") val referenceNumber: String? = null,
        @SerializedName("SSN") val sSN: String? = null,
        @SerializedName("StreetAddress") val streetAddress: String? = null,
        @SerializedName("WeightInPounds") val weightInPounds: Int? = null,
        @SerializedName("Zip") val zip: String? = null
) {
}
