/*
 * Defines the hooks through which the app varies its behaviour: building the auth manager,
 * submitting and updating reports through TWSarApi as rx Singles, choosing which screens to open,
 * listing tasks, re-authenticating and refreshing the push key.
 */
package com.miroren.twandroid

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.miroren.twandroid.twapi.AuthToken
import com.miroren.twandroid.twapi.SubmitActivityReportRequest
import com.miroren.twandroid.twapi.SubmitActivityReportResponse
import com.miroren.twandroid.twapi.TWSarApi
import com.miroren.twandroid.twapi.UpdateActivityReportRequest
import com.miroren.twandroid.twapi.UpdateActivityReportResponse

import rx.Single

interface AppBehaviorDetails {
    fun getApplicationAuthManager(context: Context): IApplicationAuthManager
    fun submitReport(sarApi: TWSarApi, isExpressUser: Boolean, twapiRequest: SubmitActivityReportRequest): Single<SubmitActivityReportResponse>
    fun updateReport(sarApi: TWSarApi, twapiRequest: UpdateActivityReportRequest): Single<UpdateActivityReportResponse>
    fun exitReportEntryInterface(activity: Activity)
    fun getMainActivityIntent(context: Context): Intent
    fun getPostSubmitIntent(context: Context): Intent
    fun getTasks(context: Context): List<ITask<out ITaskState>>
    val excludeNetworksFromGetSitesRequest: Boolean
    val isReAuthRequiredForReportSubmission: Boolean
    fun reauthenticate(globals: ITWGlobals): Single<AuthToken>
    fun updatePushKey(context: Context)

    /**
     * Returns true unless an implementer overrides it, so editing the unit system is allowed by
     * default.
     */
    fun allowsEditUnitSystem():Boolean {
        return true
    }

    /**
     * Returns false unless an implementer overrides it, so editing reports is off by default.
     */
    fun allowsEditingReports():Boolean {
        return false
    }
}
