/*
 * Shared view of photos and videos, where type() returns PHOTO or VIDEO to tell them apart.
 */
package com.miroren.twandroid.report.uploadable

import android.content.Context
import java.util.UUID

sealed interface VisualItem {
    fun type(): Int
    fun getPreviewPhotoFilePath(context: Context): String
    val ID: UUID

    companion object {
        const val PHOTO = 0
        const val VIDEO = 1
    }
}
