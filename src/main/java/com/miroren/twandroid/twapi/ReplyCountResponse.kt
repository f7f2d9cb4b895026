/*
 * Gson body reading a reply count from "Count", which is zero by default.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName

data class ReplyCountResponse(@SerializedName("Count") var count: Int = 0)
