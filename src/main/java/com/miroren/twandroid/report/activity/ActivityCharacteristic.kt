/*
 * Holds one activity characteristic parsed by Gson from the JSON keys ID, Name, IsCI and
 * RequiredModifiers, the last listing the modifiers it needs.
 */
package com.miroren.twandroid.report.activity

import com.google.gson.annotations.SerializedName
import com.miroren.twandroid.report.ActivityModifier

data class ActivityCharacteristic(
        @SerializedName("ID") val id: Int,
        @SerializedName("Name") val name: String,
        @SerializedName("IsCI") val isCI: Boolean,
        @SerializedName("RequiredModifiers") val requiredModifiers: List<ActivityModifier>
)
