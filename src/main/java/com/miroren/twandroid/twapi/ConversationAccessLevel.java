/*
 * Conversation visibility, which Gson writes as the string "0" or "1".
 */
package com.miroren.twandroid.twapi;

import com.google.gson.annotations.SerializedName;

public enum ConversationAccessLevel {
  @SerializedName("0")
  Private,
  @SerializedName("1")
  Public
}
