/*
 * Attachment metadata mapped from JSON. When the constructor defaults apply, width and height
 * start at 0, type and display name at null, and hasPii at false.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class AttachmentDetail(
    @SerializedName("ID") var id: UUID,
    @SerializedName("Type") var type: AttachmentType? = null,
    @SerializedName("Width") var width: Int = 0,
    @SerializedName("Height") var height: Int = 0,
    @SerializedName("DisplayName") var displayName: String? = null,
    @SerializedName("HasPII") var hasPii: Boolean = false
)
