/*
 * Holds the activity characteristics and modifier property choices that Gson fills from the JSON
 * keys named in the annotations, and serves them in lookup form. Each activity list is turned into
 * a map keyed by ActivityId, which pairs a characteristic's id with the SAR type of the list it
 * came from, so equal ids in different lists stay apart. Modifier choices come back as plain
 * lists, picked by an ActivityModifier value. Every getter rebuilds its result from the stored
 * lists on each call, with nothing cached.
 */
package com.miroren.twandroid.report.activity

import com.google.gson.annotations.SerializedName
import com.miroren.twandroid.ActivityId
import com.miroren.twandroid.report.ActivityModifier
import com.miroren.twandroid.report.SarType

/**
 * The six activity lists feed the ActivityId-keyed getters below, and the ten modifier lists are
 * reached only through getPropertyChoicesForModifier.
 */
data class PropertyChoicesResource (
    @SerializedName("SurveillanceActivity")
    val surveillanceActivities: List<ActivityCharacteristic>,
    @SerializedName("LogisticalActivity")
    val logisticalActivities: List<ActivityCharacteristic>,
    @SerializedName("NibrsActivity")
    val criminalActivities: List<ActivityCharacteristic>,
    @SerializedName("SchoolSafetyActivity")
    val schoolActivities: List<ActivityCharacteristic>,
    @SerializedName("UasActivity")
    val uasActivities: List<ActivityCharacteristic>,
    @SerializedName("ViolentExtremismActivity")
    val violentExtremismActivities: List<ActivityCharacteristic>,

    @SerializedName("AttackType")
    val modifierAttackTypes: List<PropertyChoiceProperty>,
    @SerializedName("AttackMethod")
    val modifierAttackMethods: List<PropertyChoiceProperty>,
    @SerializedName("Behavior")
    val modifierBehaviors: List<PropertyChoiceProperty>,
    @SerializedName("CodedCommunication")
    val modifierCodedCommunications: List<PropertyChoiceProperty>,
    @SerializedName("Precursor")
    val modifierPrecursors: List<PropertyChoiceProperty>,
    @SerializedName("Probing")
    val modifierProbingMethods: List<PropertyChoiceProperty>,
    @SerializedName("QueryPerson")
    val modifierQueryPersonDetails: List<PropertyChoiceProperty>,
    @SerializedName("QueryTopic")
    val modifierQueryTopics: List<PropertyChoiceProperty>,
    @SerializedName("Relationship")
    val modifierRelationships: List<PropertyChoiceProperty>,
    @SerializedName("TargetType")
    val modifierTargetTypes: List<PropertyChoiceProperty>,
)
{
    fun getPropertyChoicesForModifier(modifier: ActivityModifier): List<PropertyChoiceProperty>{
        // The when is returned as a value and has no else branch, so it compiles only while it
        // covers every ActivityModifier case; a new modifier needs a branch here and a list to
        // return.
        return when (modifier) {
            ActivityModifier.AttackType -> this.modifierAttackTypes
            ActivityModifier.AttackMethod -> this.modifierAttackMethods
            ActivityModifier.Behavior -> this.modifierBehaviors
            ActivityModifier.CodedCommunication -> this.modifierCodedCommunications
            ActivityModifier.Precursor -> this.modifierPrecursors
            ActivityModifier.Probing -> this.modifierProbingMethods
            ActivityModifier.QueryPerson -> this.modifierQueryPersonDetails
            ActivityModifier.QueryTopic -> this.modifierQueryTopics
            ActivityModifier.Relationship -> this.modifierRelationships
            ActivityModifier.TargetType -> this.modifierTargetTypes
        }
    }

    // Surveillance activity choices limited to those flagged as CI
    fun getPropChoicesCiActivities(): Map<ActivityId, ActivityCharacteristic> {
        // Filtering by value keeps each entry's ActivityId key, so the result is a sub-map of the
        // surveillance map, and it is empty when no entry has isCI set.
        return this.getSurveillanceActivityChoices().filterValues { it.isCI }
    }

    fun getSurveillanceActivityChoices(): Map<ActivityId, ActivityCharacteristic>{
        return this.associatedById(this.surveillanceActivities, SarType.Surveillance)
    }

    fun getLogisticalActivityChoices(): Map<ActivityId, ActivityCharacteristic>{
        return this.associatedById(this.logisticalActivities, SarType.Logistical)
    }

    fun getCriminalActivityChoices(): Map<ActivityId, ActivityCharacteristic>{
        // The list behind this comes from the NibrsActivity JSON key, yet its ids are tagged with
        // SarType.Criminal.
        return this.associatedById(this.criminalActivities, SarType.Criminal)
    }

    fun getSchoolActivityChoices(): Map<ActivityId, ActivityCharacteristic>{
        return this.associatedById(this.schoolActivities, SarType.School)
    }

    fun getUasActivityChoices(): Map<ActivityId, ActivityCharacteristic>{
        return this.associatedById(this.uasActivities, SarType.Uas)
    }

    fun getViolentExtremismActivityChoices(): Map<ActivityId, ActivityCharacteristic>{
        return this.associatedById(this.violentExtremismActivities, SarType.ViolentExtremism)
    }

    // Keys each characteristic by its id combined with the given SAR type
    private fun associatedById(characteristics: List<ActivityCharacteristic>, sarType: SarType): Map<ActivityId, ActivityCharacteristic> {
        // associateBy keeps the last element for a repeated key: if one list holds two
        // characteristics with id 5, the map has a single entry for that id, holding the second
        // one.
        return characteristics.associateBy {
            ActivityId(it.id, sarType)
        }
    }
}
