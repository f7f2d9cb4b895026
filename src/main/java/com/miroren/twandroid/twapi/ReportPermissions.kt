/*
 * Holds two Gson-mapped flags telling whether a report may be edited or deleted.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName

data class ReportPermissions(
        @SerializedName("CanEditReport") val canEditReport: Boolean,
        @SerializedName("CanDeleteReport") val canDeleteReport: Boolean
)
