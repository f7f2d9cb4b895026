/*
 * Gson writes User as "0" and Group as "1", not as the constant names.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName

enum class RecipientType {
    @SerializedName("0") User,
    @SerializedName("1") Group
}
