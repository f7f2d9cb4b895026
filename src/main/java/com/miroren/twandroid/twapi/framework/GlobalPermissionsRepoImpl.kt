/*
 * Caches the current user's global permissions in memory after the first successful fetch from the
 * auth API. Later calls return that list at once until fetchLatestPermissionsFromServer clears it
 * and fetches again.
 */
package com.miroren.twandroid.twapi.framework

import com.miroren.twandroid.twapi.GlobalPermission
import com.miroren.twandroid.twapi.TWAuthApi
import javax.inject.Inject
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * A repository for the user's permissions.  We store them
 * locally once we fetch them.
 */
class GlobalPermissionsRepoImpl @Inject constructor(
    val authApi: TWAuthApi
) : GlobalPermissionsRepo {
    /**
     * Null means "not fetched yet"; once fetched, the list is kept even when it is empty.
     */
    private var storedPermissions: List<GlobalPermission>? = null

    /**
     * Get the permissions the current user is assigned to.
     *
     * @return the user's global permissions.
     */
    override fun getPermissionsSingle(uiHelper: RepoUiHelper?): Single<List<GlobalPermission>> {
        // Cached branch skips the UI helper entirely.
        storedPermissions?.let { return Single.just(it) }
        // The start is reported as soon as this method runs, while the finish comes later from
        // doOnEach, on the main thread, on success or on error.
        uiHelper?.startingLongWork()
        // The list is stored only on success, so an error leaves nothing cached and the next call
        // tries the server again. Two calls made before the first completes each send a request.
        return authApi
            .getUserPermissions()
            .map { (permissions) ->
                permissions.toList().also { storedPermissions = it }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEach { uiHelper?.finishedLongWork() }
    }

    /**
     * Clear any locally cached version of the permissions and request the
     * latest from the server.
     *
     * @return the user's global permissions.
     */
    override fun fetchLatestPermissionsFromServer(): Single<List<GlobalPermission>> =
        Single.defer { getPermissionsSingle() }.doOnSubscribe {
            // Runs before the deferred getPermissionsSingle is built, so it always finds nothing
            // stored and hits the server.
            storedPermissions = null
        }
}
