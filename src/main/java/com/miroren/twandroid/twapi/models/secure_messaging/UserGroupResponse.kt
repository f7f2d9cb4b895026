/*
 * Gson model that wraps the response's "UserGroups" array as a list.
 */
package com.miroren.twandroid.twapi.models.secure_messaging

import com.google.gson.annotations.SerializedName

data class UserGroupResponse(
    @SerializedName("UserGroups") val userGroups: List<UserGroup>
)
