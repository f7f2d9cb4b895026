/*
 * Holds the global permissions that Gson reads from "GlobalPermissions". It implements
 * java.io.Serializable, so Java serialization writes the list with it.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName

data class GetUserPermissionsResponse(
    @SerializedName("GlobalPermissions")
    val permissions: List<GlobalPermission>
):java.io.Serializable
