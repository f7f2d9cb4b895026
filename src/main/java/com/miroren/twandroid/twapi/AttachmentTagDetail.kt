/*
 * Gson-mapped record that names an attachment by UUID and gives two corner points of a tag box;
 * the Kotlin constructor defaults each coordinate to 0.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class AttachmentTagDetail(
    @SerializedName("AttachmentID") val attachmentId: UUID,
    @SerializedName("TagUpperLeftX") val upperLeftX: Int = 0,
    @SerializedName("TagUpperLeftY") val upperLeftY: Int = 0,
    @SerializedName("TagLowerRightX") val lowerRightX: Int = 0,
    @SerializedName("TagLowerRightY") val lowerRightY: Int = 0
)
