/*
 * Holds one page of report summaries, plus the "SearchFlags" and "StartIndex" values sent with
 * that page.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so each value comes only from the JSON key named on it.
 */
data class GetReportSummariesResponse (

    @SerializedName("SearchFlags")
    val searchFlags:String,

    @SerializedName("StartIndex")
    val startIndex:Int,

    @SerializedName("Reports")
    val Reports: List<ReportSummary>)
