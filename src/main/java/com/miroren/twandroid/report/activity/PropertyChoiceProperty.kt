/*
 * A selectable choice parsed from the JSON keys ID and Name; its toString returns the name, which
 * the spinners show.
 */
package com.miroren.twandroid.report.activity

import com.google.gson.annotations.SerializedName

data class PropertyChoiceProperty(
        @SerializedName("ID") val id: Int,
        @SerializedName("Name") val name: String
) {
    override fun toString(): String {
        return name
    }
}
