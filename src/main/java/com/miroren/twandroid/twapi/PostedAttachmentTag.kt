/*
 * Describes a tag on one attachment as a rectangle given by its upper-left and lower-right
 * corners. Each coordinate defaults to 0, but attachmentID must always be supplied.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class PostedAttachmentTag(
    @SerializedName("AttachmentID") val attachmentID: UUID,
    @SerializedName("TagUpperLeftX") val tagUpperLeftX: Int = 0,
    @SerializedName("TagUpperLeftY") val tagUpperLeftY: Int = 0,
    @SerializedName("TagLowerRightX") val tagLowerRightX: Int = 0,
    @SerializedName("TagLowerRightY") val tagLowerRightY: Int = 0
)
