package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * A user or group a message was sent to.
 */
data class Recipient(
    @SerializedName("ID")
    val id: UUID,

    @SerializedName("Name")
    val name: String?,

    @SerializedName("Type")
    val type: RecipientType
)
