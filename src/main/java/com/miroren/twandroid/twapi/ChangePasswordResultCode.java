/*
 * Outcomes of a password change. Gson reads and writes each constant as the numeric string in its
 * SerializedName, so those strings, not the constant order, must match the wire values.
 */
package com.miroren.twandroid.twapi;

import com.google.gson.annotations.SerializedName;

public enum ChangePasswordResultCode {
  @SerializedName("0")
  Success,
  @SerializedName("1")
  NotAuthenticated,
  @SerializedName("2")
  OldPasswordIncorrect,
  @SerializedName("3")
  NewPasswordsDontMatch,
  @SerializedName("4")
  NewPasswordInadequate,
  @SerializedName("5")
  OtherFailure,
  @SerializedName("6")
  NewPasswordHasBeenUsed,
  @SerializedName("7")
  NewPasswordContainsIllegalString
}
