/*
 * Who is notified of replies. Gson writes it as the strings "0" through "3".
 */
package com.miroren.twandroid.twapi;

import com.google.gson.annotations.SerializedName;

public enum ReplyNotificationType {

    @SerializedName("0")
    Noone,

    @SerializedName("1")
    Owner,

    @SerializedName("2")
    OwnerAndRepliers,

    @SerializedName("3")
    Everyone
}
