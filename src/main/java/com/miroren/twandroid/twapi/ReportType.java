/*
 * Report category, which Gson writes as "1", "2" or "3". No constant maps to "0".
 */
package com.miroren.twandroid.twapi;

import com.google.gson.annotations.SerializedName;

public enum ReportType {

    @SerializedName("1")
    CriticalInfrastructure,

    @SerializedName("2")
    LawEnforcement,

    @SerializedName("3")
    CommunityMember
}
