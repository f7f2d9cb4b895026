/*
 * Holds the server's upgrade level, exposes it as a ForceNagState, and supplies fallback
 * configurations from the companion.
 */
package com.miroren.twandroid.config

import com.google.gson.annotations.SerializedName

data class ServerAppConfiguration(
    @SerializedName("UpgradeState")
    val upgradeState: Int
) {
    val forceNagState: ForceNagState get() = ForceNagState.fromInt(upgradeState)

    companion object {
        @JvmStatic
        val noResponse: ServerAppConfiguration get() = ServerAppConfiguration(ForceNagState.NO.intVal)
        // Captured once from noResponse, so defaultResponse returns this instance until it is
        // reassigned.
        var errorResponse = noResponse
        @JvmStatic
        val defaultResponse: ServerAppConfiguration get() = errorResponse
    }
}
