/*
 * Pairs a report with the permissions sent beside it, both read by Gson from one JSON reply.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName

 data class GetReportResponse(
    @SerializedName("Report")
    val report: Report,

    @SerializedName("ReportPermissions")
    val reportPermissions: ReportPermissions
)
