/*
 * Top-level shape of the server's JSON config reply, mapped by Gson through these serialized
 * names.
 */
package com.miroren.twandroid.config

import com.google.gson.annotations.SerializedName

data class ServerAppConfigResponse(
    @SerializedName("Version")
    val version: Int,
    @SerializedName("AppConfig")
    val appConfig: ServerAppConfiguration
)
