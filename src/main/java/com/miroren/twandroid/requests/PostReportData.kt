/*
 * Groups an activity report, user info and property choices into one immutable value with
 * generated equality and copy.
 */
package com.miroren.twandroid.requests

import com.miroren.twandroid.PropertyChoices
import com.miroren.twandroid.report.ActivityReport
import com.miroren.twandroid.report.UserInfo

data class PostReportData(
    val report: ActivityReport,
    val userInfo: UserInfo,
    val propertyChoices: PropertyChoices
)
