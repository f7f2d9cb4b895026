/*
 * Lists the orderings an ack list can use, which Gson reads and writes as the numeric strings in
 * the annotations.
 */
package com.miroren.twandroid.twapi.models.secure_messaging

import com.google.gson.annotations.SerializedName

/** Possible ordering for an ack list
 */
enum class AckListOrdering
{
    // Codes run from 0 to 7 in declaration order; JSON carries only the code, so a constant can be
    // renamed safely but its code cannot change.
    @SerializedName("0") LastName,
    @SerializedName("1") Distance,
    @SerializedName("2") ProvisioningSpec,
    @SerializedName("3") SiteName,
    @SerializedName("4") SiteDistance,
    @SerializedName("5") Command,
    @SerializedName("6") AckTime,
    @SerializedName("7") RecipientReason
}
