package com.miroren.twandroid.twapi.framework

import com.miroren.twandroid.twapi.SiteWrapper
import rx.Single

/**
 * A repository for the sites created for reports.
 */
interface SiteListRepo {
    /**
     * Get all the sites available for reporting.
     *
     * @return all the sites the user has the permissions to report.
     */
    fun getSiteList(uiHelper: RepoUiHelper? = null): Single<List<SiteWrapper>>

    /**
     * Clear any locally cached version of the site list and request the
     * latest from the server.
     *
     * @return all the sites the user has the permissions to report.
     */
    fun fetchLatestSiteListFromServer(): Single<List<SiteWrapper>>
}
