/*
 * Request body replying to an alert with text, plus attachments referenced by UUID that default to
 * an empty list.
 */
package com.miroren.twandroid.twapi.models.secure_messaging

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class ReplyToAlertRequest(
    @SerializedName("Attachments")
    val attachments: List<UUID> = listOf(),

    @SerializedName("Body")
    val body: String,

    @SerializedName("ToAlertID")
    val toAlertId: UUID
) {
}
