/*
 * Attachment kinds, which Gson reads and writes as the quoted string code on each constant.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName

enum class AttachmentType {
    @SerializedName("0")
    Other,

    @SerializedName("1")
    Image,

    @SerializedName("2")
    Video,

    @SerializedName("5")
    Document,

    @SerializedName("6")
    Audio
}
