/*
 * Maps the numeric permission codes in a reply to named constants. Gson matches each code through
 * the string in @SerializedName, so a JSON 3 or "3" reads as IssueAlerts. A code with no matching
 * constant reads as null.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName

/**
 * As declared, each ordinal is one less than its code, so ViewAlerts is ordinal 3 for code 4. The
 * JSON mapping relies on the annotations, not on this order.
 */
enum class GlobalPermission{
    @SerializedName("1")
    Logistical,

    @SerializedName("2")
    Criminal,

    @SerializedName("3")
    IssueAlerts,

    @SerializedName("4")
    ViewAlerts,

    @SerializedName("5")
    CanCreateUasReport,

    @SerializedName("6")
    SsnPiiLast4Only,

    @SerializedName("7")
    CanUseViolentExtremism,

    @SerializedName("8")
    CanViewReports,

    @SerializedName("9")
    CanCreateReports,

    @SerializedName("10")
    UseLEFeatures
}
