/*
 * One validation fault as Gson parses it; the attempted value can be any type or null.
 */
package com.miroren.twandroid.twapi.models

import com.google.gson.annotations.SerializedName

data class ValidationFault(
    @SerializedName("PropertyName") val propertyName: String,
    @SerializedName("ErrorMessage") val errorMessage: String,
    @SerializedName("AttemptedValue") val attemptedValue: Any?
)
