/*
 * Serializable pair of per-site permission lists and global permissions, which
 * PermissionsPersister stores on disk.
 */
package com.miroren.twandroid

import com.miroren.twandroid.twapi.GlobalPermission
import com.miroren.twandroid.twapi.SiteWrapper
import java.io.Serializable

data class PermissionsAndSites(val sitesWithPermissions: List<SiteWrapper>,
                               val globalPermissions: List<GlobalPermission>) : Serializable
