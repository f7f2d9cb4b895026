/*
 * Saves PermissionsAndSites with Java serialization to a single file in the app's files directory
 * and reads it back. save writes sites sorted by site name. get returns empty lists on any
 * failure, so a missing or unreadable file looks like having no permissions.
 */
package com.miroren.twandroid

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import org.apache.commons.lang3.SerializationUtils

class PermissionsPersister(private val context: Context) {

    private fun getPermissionsAndSitesFile(context: Context): File {
        return File(context.filesDir, "sessionVars.bin")
    }

    fun save(permissionsAndSites: PermissionsAndSites) {

        try {
            // Sorting works on a copy, so the caller's object keeps its own order. Only the file
            // holds the sorted list.
            SerializationUtils.serialize(permissionsAndSites.copy(
                    sitesWithPermissions = permissionsAndSites.sitesWithPermissions.sortedBy { x -> x.site.name }),
                    FileOutputStream(getPermissionsAndSitesFile(context)))
        } catch (ex: FileNotFoundException) {
            ex.printStackTrace()
        }

    }

    fun get(): PermissionsAndSites {
        return try {
            SerializationUtils.deserialize<PermissionsAndSites>(FileInputStream(getPermissionsAndSitesFile(context)))
        } catch (e: Exception) {
            e.printStackTrace()
            // Any deserialization failure, a missing file included, becomes two empty lists
            // instead of an exception.
            PermissionsAndSites(ArrayList(), ArrayList())
        }

    }
}
