/*
 * Provides shared AppBehaviorDetails defaults for community builds. These builds need no
 * re-authentication before a report is submitted, leave networks out of site requests, use an
 * always-authorized auth manager and register no push key. Reports go to the community submit
 * endpoint whatever the express-user flag says, and updating an existing report is refused with an
 * exception. Subclasses supply only the fixed username and password used when reauthenticating.
 */
package com.miroren.twandroid

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.miroren.twandroid.activity.SubmissionFinishedActivity
import com.miroren.twandroid.twapi.AuthToken
import com.miroren.twandroid.twapi.SubmitActivityReportRequest
import com.miroren.twandroid.twapi.SubmitActivityReportResponse
import com.miroren.twandroid.twapi.TWSarApi
import com.miroren.twandroid.twapi.UpdateActivityReportRequest
import com.miroren.twandroid.twapi.UpdateActivityReportResponse
import rx.Single

abstract class DefaultCommunityAppBehavior : AppBehaviorDetails {
    override val isReAuthRequiredForReportSubmission: Boolean
        get() = false

    override val excludeNetworksFromGetSitesRequest: Boolean
        get() = true

    override fun exitReportEntryInterface(activity: Activity) {
        // Starts the main screen from the given activity without finishing it.
        activity.startActivity(getMainActivityIntent(activity))
    }

    override fun getPostSubmitIntent(context: Context): Intent {
        return SubmissionFinishedActivity.newIntent(context)
    }

    override fun getApplicationAuthManager(context: Context): AlwaysAuthorizedAuthManager {
        return AlwaysAuthorizedAuthManager()
    }

    override fun updateReport(sarApi: TWSarApi, twapiRequest: UpdateActivityReportRequest):
            Single<UpdateActivityReportResponse> {
        // Every call throws, so community builds must not route report edits here.
        throw IllegalStateException("This app isn't allowed to call this method")
    }

    override fun submitReport(
        sarApi: TWSarApi, isExpressUser: Boolean,
        twapiRequest: SubmitActivityReportRequest
    ): Single<SubmitActivityReportResponse> {
        return sarApi.submitCommunityReport(twapiRequest)
    }

    final override fun reauthenticate(globals: ITWGlobals): Single<AuthToken> {
        // Marked final so subclasses cannot change how the credentials are used; they only supply
        // the values.
        return globals.reauthenticate(username, password)
    }

    protected abstract val username: String
    protected abstract val password: String

    /**
     * Left empty, so no push key is sent.
     */
    override fun updatePushKey(context: Context) {}
}
