/*
 * Gson-mapped API error body with checks that classify it. Two checks search validation faults on
 * the report location for lowercase message substrings. The third check treats HTTP 401 as a
 * timeout.
 */
package com.miroren.twandroid.twapi.models

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class ApiError(
    @SerializedName("Class") val errorClass: String,
    @SerializedName("HttpStatusCode") val httpCode: Int,
    @SerializedName("Message") val message: String,
    @SerializedName("ValidationFaults") val validationFaults: List<ValidationFault>
) {
    companion object {
        private  const val REPORT_LOCATION = "Report Location"
        private  const val ROUTE_POINT_MUST_BE_WITHIN_ERROR_PART = "one point must be within"
        /**
         * The trailing space means the message must have more text after "within".
         */
        private const val MUST_BE_WITHIN_ERROR_PART = "location must be within "
    }

    /**
     * Lowercasing with an English locale keeps matching independent of the device locale, and the
     * constants are already lowercase.
     */
    fun isRouteHasNoPointsInRangeError() = validationFaults.any { validationFault ->
        validationFault.propertyName == REPORT_LOCATION &&
            validationFault.errorMessage.lowercase(Locale.ENGLISH)
                .contains(ROUTE_POINT_MUST_BE_WITHIN_ERROR_PART)
    }

    fun isDistanceError() = validationFaults.any { validationFault ->
        validationFault.propertyName == REPORT_LOCATION &&
            validationFault.errorMessage.lowercase(Locale.ENGLISH)
                .contains(MUST_BE_WITHIN_ERROR_PART)
    }


    fun isTimeoutError() = httpCode == 401
}
