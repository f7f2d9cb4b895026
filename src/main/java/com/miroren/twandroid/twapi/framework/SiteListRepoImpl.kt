package com.miroren.twandroid.twapi.framework

import com.miroren.twandroid.AppBehaviorDetails
import com.miroren.twandroid.twapi.SiteWrapper
import com.miroren.twandroid.twapi.TWAuthApi
import javax.inject.Inject
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * A repository for the sites you can report to.  We store them
 * locally once we fetch them.
 */
class SiteListRepoImpl @Inject constructor(
    val authApi: TWAuthApi,
    val appBehaviorDetails: AppBehaviorDetails
) : SiteListRepo {
    /**
     * Empty means "not fetched yet"; a server reply with no sites leaves it empty, so the next
     * call fetches again.
     */
    private val storedSites: MutableList<SiteWrapper> = mutableListOf()
    /**
     * Get all the sites available for reporting.
     *
     * @return all the sites the user has the permissions to report.
     */
    override fun getSiteList(uiHelper: RepoUiHelper?): Single<List<SiteWrapper>> = when {
        // Cached branch skips the UI helper entirely and returns a copy of the stored list.
        storedSites.isEmpty() -> {
            uiHelper?.startingLongWork()
            authApi
                .getSitesForCreatingReports(appBehaviorDetails.excludeNetworksFromGetSitesRequest)
                .map { (sites) ->
                    storedSites.apply {
                        // Clearing first keeps a refill from appending duplicates to an earlier
                        // result.
                        clear()
                        addAll(sites)
                    }.toList()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEach { uiHelper?.finishedLongWork() }
        }
        else -> Single.just(storedSites.toList())
    }

    /**
     * Clear any locally cached version of the site list and request the
     * latest from the server.
     *
     * @return all the sites the user has the permissions to report.
     */
    override fun fetchLatestSiteListFromServer(): Single<List<SiteWrapper>> =
        Single.defer { getSiteList() }.doOnSubscribe {
            // Runs before the deferred getSiteList is built, so the empty check always sees a
            // cleared list and hits the server.
            storedSites.clear()
        }
}
