/*
 * Names one message recipient by UUID and RecipientType, which Gson serializes under the keys ID
 * and Type.
 */
package com.miroren.twandroid.twapi.models.secure_messaging

import com.google.gson.annotations.SerializedName
import com.miroren.twandroid.twapi.RecipientType
import java.util.UUID

data class NewRecipient(
    @SerializedName("ID")
    val id: UUID,

    @SerializedName("Type")
    val type: RecipientType
)
