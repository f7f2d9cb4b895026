/*
 * Request body that asks the server for the acknowledgements of one alert. Gson writes each
 * property under the PascalCase key named in its annotation.
 */
package com.miroren.twandroid.twapi.models.secure_messaging

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Only the alert ID and the ordering must be given. The sort direction and the four text filters
 * default to null, and the response type filter defaults to All.
 */
data class QueryAcksRequest(
    @SerializedName("AlertID")
    val alertId: UUID,

    @SerializedName("OrderBy")
    val orderBy: AckListOrdering,

    @SerializedName("Ascending")
    val sortAscending: Boolean? = null,

    @SerializedName("LastNameFilter")
    val lastNameFilter: String? = null,

    @SerializedName("ProvisioningSpecNameFilter")
    val provisioningSpecNameFilter: String? = null,

    @SerializedName("SiteNameFilter")
    val siteNameFilter: String? = null,

    @SerializedName("CommandNameFilter")
    val commandNameFilter: String? = null,

    @SerializedName("AckResponseTypeFilter")
    val filterByResponseType: AckResponseType = AckResponseType.All
) {
}
