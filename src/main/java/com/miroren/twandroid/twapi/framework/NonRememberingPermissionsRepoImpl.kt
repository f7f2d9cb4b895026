/*
 * Implements the permissions repository with no cache, so each subscription to the returned Single
 * runs the auth API call again. The call runs on an IO thread and its result is delivered on the
 * main thread.
 */
package com.miroren.twandroid.twapi.framework

import com.miroren.twandroid.twapi.GlobalPermission
import com.miroren.twandroid.twapi.TWAuthApi
import javax.inject.Inject
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Fetches from the server on every call and keeps no copy, so each subscription makes a new
 * request.
 */
class NonRememberingPermissionsRepoImpl @Inject constructor(
    val authApi: TWAuthApi
) : GlobalPermissionsRepo {
    override fun getPermissionsSingle(uiHelper: RepoUiHelper?): Single<List<GlobalPermission>> {
        // Reported when the Single is built; doOnEach reports the finish on both success and
        // error.
        uiHelper?.startingLongWork()
        return authApi
            .getUserPermissions()
            .map { (permissions) -> permissions }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEach { uiHelper?.finishedLongWork() }
    }

    /**
     * Nothing is stored locally, so there is nothing to clear.
     */
    override fun fetchLatestPermissionsFromServer(): Single<List<GlobalPermission>> = getPermissionsSingle()
}
