/*
 * Kind of match, which Gson writes as "1" for vehicle and "2" for person.
 */
package com.miroren.twandroid.twapi;

import com.google.gson.annotations.SerializedName;

public enum MatchType {
    @SerializedName("1")
    Vehicle,

    @SerializedName("2")
    Person
}
