package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName

/**
 * Internal class used to deserialize results of a call to the logon API method.
 */
internal data class LoginRequestResult(
        @SerializedName("ResultCode") val resultCode: AuthResultCode,
        @SerializedName("AuthToken") val authToken: String? = null,
        @SerializedName("FirstName") val firstName: String? = null,
        @SerializedName("LastName") val lastName: String? = null,
        @SerializedName("WeightsAndMeasures") val unitSystem: UnitSystem? = null
)
