package com.miroren.twandroid.twapi.framework

import com.miroren.twandroid.twapi.GlobalPermission
import rx.Single

/**
 * A repository for the feature permissions of the current user.
 */
interface GlobalPermissionsRepo {
    /**
     * Get the permissions the current user is assigned to.
     *
     * @return the user's global permissions.
     */
    fun getPermissionsSingle(uiHelper: RepoUiHelper? = null): Single<List<GlobalPermission>>

    /**
     * Clear any locally cached version of the permissions and request the
     * latest from the server.
     *
     * @return the user's global permissions.
     */
    fun fetchLatestPermissionsFromServer(): Single<List<GlobalPermission>>
}
