package com.miroren.twandroid.twapi.models.secure_messaging

import java.util.Date
import java.util.UUID

/**
 * Read-only fields for listing a secure message: its ID, date, subject, sender name and title,
 * body excerpt, and total and read reply counts.
 */
interface SecureMessageSummary {

    val id: UUID

    val date: Date

    val subject: String

    val fromFirstName: String

    val fromLastName: String

    val fromTitle: String

    val totalReplyCount: Int

    val readReplyCount: Int

    val bodyExcerpt: String
}
