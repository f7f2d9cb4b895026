/*
 * Holds one secure-messaging conversation as read from JSON, with each property bound by
 * @SerializedName to a PascalCase key of the payload. Its primaryMessage is a ConversationMessage,
 * whose children nest the replies beneath it.
 */
package com.miroren.twandroid.twapi.models.secure_messaging

import com.google.gson.annotations.SerializedName
import com.miroren.twandroid.twapi.AlertLevel
import com.miroren.twandroid.twapi.AlertSite
import com.miroren.twandroid.twapi.ConversationAccessLevel
import java.util.UUID

/**
 * Property names need not match the keys: areRepliesDisabled reads DisableReplies. alertAddress is
 * the only nullable field here, so a conversation may carry no address while latitude and
 * longitude stay plain doubles.
 */
data class Conversation(
    @SerializedName("ID")
    val id: UUID,
    @SerializedName("Access")
    val access: ConversationAccessLevel,
    @SerializedName("AlertLevel")
    val alertLevel: AlertLevel,
    @SerializedName("AlertAddress")
    val alertAddress: String?,
    @SerializedName("IsAlert")
    val isAlert: Boolean,
    @SerializedName("Latitude")
    val latitude: Double,
    @SerializedName("Longitude")
    val longitude: Double,
    @SerializedName("PrimaryMessage")
    val primaryMessage: ConversationMessage,
    @SerializedName("AlertSites")
    val alertSites: List<AlertSite>,
    @SerializedName("CanReplyToAlert")
    val canReplyToAlert: Boolean,
    @SerializedName("HasAcknowledged")
    val hasAcknowledged: Boolean,
    @SerializedName("IsOriginator")
    val isOriginator: Boolean,
    @SerializedName("IsSubscribed")
    val isSubscribed: Boolean,
    @SerializedName("DisableReplies")
    val areRepliesDisabled: Boolean
)
