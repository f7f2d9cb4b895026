/*
 * Gson maps a group's ID, name and member list from JSON keys.
 */
package com.miroren.twandroid.twapi.models.secure_messaging

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class UserGroup(
    @SerializedName("ID")
    val id: UUID,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Users")
    val users: List<UserGroupUser>
)
