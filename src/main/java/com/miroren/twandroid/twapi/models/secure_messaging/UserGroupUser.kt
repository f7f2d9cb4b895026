/*
 * Gson model for one group member, which reads "ID" into a UUID along with the "Name" and "Title"
 * strings.
 */
package com.miroren.twandroid.twapi.models.secure_messaging

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class UserGroupUser (
    @SerializedName("ID") val id : UUID,
    @SerializedName("Name") val name : String,
    @SerializedName("Title") val title : String,
    )
