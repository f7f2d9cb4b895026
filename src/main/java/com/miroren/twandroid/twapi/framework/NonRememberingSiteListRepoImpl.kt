/*
 * Requests the reportable site list from the auth API on every call and keeps no local copy, so a
 * refresh is the same as a plain fetch. The request runs on an IO thread and delivers on the main
 * thread. An optional RepoUiHelper is told when work starts and again when the Single succeeds or
 * fails.
 */
package com.miroren.twandroid.twapi.framework

import com.miroren.twandroid.AppBehaviorDetails
import com.miroren.twandroid.twapi.SiteWrapper
import com.miroren.twandroid.twapi.TWAuthApi
import javax.inject.Inject
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class NonRememberingSiteListRepoImpl  @Inject constructor(
    val authApi: TWAuthApi,
    val appBehaviorDetails: AppBehaviorDetails
) : SiteListRepo {
    override fun getSiteList(uiHelper: RepoUiHelper?): Single<List<SiteWrapper>> {
        // This runs when the Single is built, not when it is subscribed to.
        uiHelper?.startingLongWork()
        return authApi
            .getSitesForCreatingReports(appBehaviorDetails.excludeNetworksFromGetSitesRequest)
            .map { (sites) -> sites }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEach{ uiHelper?.finishedLongWork() }
    }

    /**
     * Nothing is stored locally, so there is nothing to clear.
     */
    override fun fetchLatestSiteListFromServer(): Single<List<SiteWrapper>> = getSiteList()
}
