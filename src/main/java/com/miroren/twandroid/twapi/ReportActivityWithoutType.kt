/*
 * Holds one report activity as an integer id plus twelve optional integer attributes, each
 * serialized by Gson under the same name as a matching key constant in the companion. build fills
 * an instance from a string-keyed map and toMap makes such a map from an instance, so the
 * constants are the vocabulary shared by both directions. The activity id never goes through the
 * map; callers pass it to build separately.
 */
package com.miroren.twandroid.twapi

import com.google.gson.annotations.SerializedName

data class ReportActivityWithoutType(
    @SerializedName("Activity") var activity: Int,
    @SerializedName("Altitude") var altitude: Int? = null,
    @SerializedName("AttackType") var attackType: Int? = null,
    @SerializedName("AttackMethod") var attackMethod: Int? = null,
    @SerializedName("Behavior") var behavior: Int? = null,
    @SerializedName("CodedCommunication") var codedCommunication: Int? = null,
    @SerializedName("Duration") var duration: Int? = null,
    @SerializedName("Precursor") var precursor: Int? = null,
    @SerializedName("Probing") var probing: Int? = null,
    @SerializedName("QueryPerson") var queryPerson: Int? = null,
    @SerializedName("QueryTopic") var queryTopic: Int? = null,
    @SerializedName("Relationship") var relationship: Int? = null,
    @SerializedName("TargetType") var targetType: Int? = null,
) {
    /**
     * Each key must stay identical to its field's SerializedName string so that map data and JSON
     * use the same names.
     */
    companion object {
        const val ALTITUDE_KEY = "Altitude"
        const val ATTACK_TYPE_KEY = "AttackType"
        const val ATTACK_METHOD_KEY = "AttackMethod"
        const val BEHAVIOR_KEY = "Behavior"
        const val CODED_COMMS_KEY = "CodedCommunication"
        const val DURATION_KEY = "Duration"
        const val PRECURSOR_KEY = "Precursor"
        const val PROBING_KEY = "Probing"
        const val QUERY_PERSON_KEY = "QueryPerson"
        const val QUERY_TOPIC_KEY = "QueryTopic"
        const val RELATIONSHIP_KEY = "Relationship"
        const val TARGET_TYPE_KEY = "TargetType"
        /**
         * Looks up each known key in the map; absent keys leave the field null and unknown keys
         * are ignored, e.g. build(5, mapOf("Altitude" to 2, "Foo" to 9)) gives activity 5,
         * altitude 2 and every other attribute null.
         */
        @JvmStatic
        fun build(activityId: Int, sourceMap: Map<String, Int>): ReportActivityWithoutType {
            return ReportActivityWithoutType(
                activity = activityId,
                altitude = sourceMap[ALTITUDE_KEY],
                attackType = sourceMap[ATTACK_TYPE_KEY],
                attackMethod = sourceMap[ATTACK_METHOD_KEY],
                behavior = sourceMap[BEHAVIOR_KEY],
                codedCommunication = sourceMap[CODED_COMMS_KEY],
                duration = sourceMap[DURATION_KEY],
                precursor = sourceMap[PRECURSOR_KEY],
                probing = sourceMap[PROBING_KEY],
                queryPerson = sourceMap[QUERY_PERSON_KEY],
                queryTopic = sourceMap[QUERY_TOPIC_KEY],
                relationship = sourceMap[RELATIONSHIP_KEY],
                targetType = sourceMap[TARGET_TYPE_KEY]
            )
        }

        /**
         * Writes only non-null attributes, so an instance built from a map gives back that map
         * minus any unknown keys; the activity id is left out.
         */
        fun toMap(activity: ReportActivityWithoutType): Map<String, Int> {
            val result = mutableMapOf<String, Int>()
            activity.altitude?.let { result[ALTITUDE_KEY] = it }
            activity.attackType?.let { result[ATTACK_TYPE_KEY] = it }
            activity.attackMethod?.let { result[ATTACK_METHOD_KEY] = it }
            activity.behavior?.let { result[BEHAVIOR_KEY] = it }
            activity.codedCommunication?.let { result[CODED_COMMS_KEY] = it }
            activity.duration?.let { result[DURATION_KEY] = it }
            activity.precursor?.let { result[PRECURSOR_KEY] = it }
            activity.probing?.let { result[PROBING_KEY] = it }
            activity.queryPerson?.let { result[QUERY_PERSON_KEY] = it }
            activity.queryTopic?.let { result[QUERY_TOPIC_KEY] = it }
            activity.relationship?.let { result[RELATIONSHIP_KEY] = it }
            activity.targetType?.let { result[TARGET_TYPE_KEY] = it }
            return result
        }

    }
}
