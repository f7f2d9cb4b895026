/*
 * Contract for a source of selectable options. It provides integer-keyed label maps, activity
 * characteristics keyed by ActivityId for each activity category, and print attribute lists for
 * people, vehicles and UASs. It also formats activity reports and suspiciousness levels as text,
 * matches JSON objects by name, and lists the property choices for an activity modifier.
 */
package com.miroren.twandroid

import com.google.common.base.Predicate
import com.miroren.twandroid.report.ActivityModifier
import com.miroren.twandroid.report.ActivityReport
import com.miroren.twandroid.report.activity.ActivityCharacteristic
import com.miroren.twandroid.report.activity.PropertyChoiceProperty
import org.json.JSONObject

interface PropertyChoices {
    /**
     * Outer key is a property name; each inner map goes from an option's integer code to its
     * label.
     */
    val choices: Map<String, Map<Int, String>>
    val stateChoices: Map<Int, String>
    val countryChoices: Map<Int, String>
    val suspiciousnessChoices: Map<Int, String>
    val socialMediaTypeChoices: Map<Int, String>
    val logisticalChoices: Map<ActivityId, ActivityCharacteristic>
    val surveillanceChoices: Map<ActivityId, ActivityCharacteristic>
    val criminalChoices: Map<ActivityId, ActivityCharacteristic>
    val ciActivityChoices: Map<ActivityId, ActivityCharacteristic>
    val uasChoices: Map<ActivityId, ActivityCharacteristic>
    val schoolChoices: Map<ActivityId, ActivityCharacteristic>
    val violentExtremismChoices: Map<ActivityId, ActivityCharacteristic>
    val personPrintChoices: List<PrintAttribute>
    val vehiclePrintChoices: List<PrintAttribute>
    val uasPrintChoices: List<PrintAttribute>

    fun activityString(activityReport: ActivityReport): String

    /**
     * Returns a Guava Predicate that callers can apply to JSONObjects to filter them by the given
     * name.
     */
    fun matchingName(name: String): Predicate<JSONObject>

    fun choicesForModifier(activityModifier: ActivityModifier): List<PropertyChoiceProperty>

    fun suspiciousnessString(suspiciousness: Int) : String
}
