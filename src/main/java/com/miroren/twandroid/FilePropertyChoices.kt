/*
 * Loads property choices from two raw JSON resources at construction and serves them as lookup
 * maps, activity characteristics and print-attribute lists. The choices resource is parsed twice.
 * First, org.json turns each top-level array into an ID-to-Name map in choices, optionally
 * reordering "State". Then Gson reads the same text into a PropertyChoicesResource, which supplies
 * the activity maps and modifier choices. The tasks resource is read last, because its
 * singleChoice entries look up choices by name; any failure during construction surfaces as a
 * RuntimeException.
 */
package com.miroren.twandroid

import android.content.res.Resources
import com.google.common.base.Predicate
import com.google.common.collect.Iterables
import com.google.gson.Gson
import com.miroren.twandroid.report.ActivityModifier
import com.miroren.twandroid.report.ActivityReport
import com.miroren.twandroid.report.activity.ActivityCharacteristic
import com.miroren.twandroid.report.activity.PropertyChoiceProperty
import com.miroren.twandroid.report.activity.PropertyChoicesResource
import com.miroren.twandroid.twapi.UnitSystem
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import org.apache.commons.lang3.StringUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FilePropertyChoices(res: Resources, choicesResource: Int, tasksResource: Int) : PropertyChoices {
    /**
     * Keyed by each top-level name in the choices JSON; each value maps an entry's "ID" to its
     * "Name", and it is filled only in init.
     */
    override val choices = mutableMapOf<String, Map<Int, String>>()
    override var personPrintChoices = listOf<PrintAttribute>()
    override var vehiclePrintChoices = listOf<PrintAttribute>()
    override var uasPrintChoices = listOf<PrintAttribute>()
    override var surveillanceChoices: Map<ActivityId, ActivityCharacteristic> = mapOf()
    override var logisticalChoices: Map<ActivityId, ActivityCharacteristic> = mapOf()
    override var criminalChoices: Map<ActivityId, ActivityCharacteristic> = mapOf()
    override var ciActivityChoices: Map<ActivityId, ActivityCharacteristic> = mapOf()
    override var schoolChoices: Map<ActivityId, ActivityCharacteristic> = mapOf()
    override var uasChoices: Map<ActivityId, ActivityCharacteristic> = mapOf()
    override var violentExtremismChoices: Map<ActivityId, ActivityCharacteristic> = mapOf()

    /**
     * Lazy, so it is evaluated on first access after init has filled choices; a missing "State"
     * key yields an empty map rather than null.
     */
    override val stateChoices: Map<Int, String> by lazy {
        choices["State"] ?: mapOf()
    }
    override val countryChoices: Map<Int, String> by lazy {
        choices["Country"] ?: mapOf()
    }
    override val suspiciousnessChoices: Map<Int, String> by lazy {
        choices["Suspiciousness"] ?: mapOf()
    }
    override val socialMediaTypeChoices: Map<Int, String> by lazy {
        choices["SocialMedia"] ?: mapOf()
    }

    // lateinit requires mutability
    private lateinit var propertyChoices: PropertyChoicesResource

    init {
        try {
            val inputStream: InputStream = res.openRawResource(choicesResource)

            val stringBuilder = inputStreamToString(inputStream)
            val jsonObject = JSONObject(stringBuilder.toString())
            val names = jsonObject.names()
            // An empty string resource skips the reordering, so the State array keeps its file
            // order.
            val moveUpStateName = res.getString(R.string.stateToMoveUp)
            for (i in 0 until names.length()) {
                val name = names.getString(i)
                var array = jsonObject.getJSONArray(name)
                if (name == "State" && moveUpStateName != "") {
                    array = adjustStateArray(array, moveUpStateName)
                }
                // Within one array, a repeated ID keeps the later entry's name, since convertToMap
                // overwrites.
                val map = convertToMap(array)
                choices[name] = map
            }

            val gson = Gson()
            // The same JSON text is parsed again into typed form; choicesForModifier relies on
            // propertyChoices, which is set only here.
            propertyChoices = gson.fromJson(stringBuilder.toString(), PropertyChoicesResource::class.java)

            surveillanceChoices = propertyChoices.getSurveillanceActivityChoices()
            logisticalChoices = propertyChoices.getLogisticalActivityChoices()
            criminalChoices = propertyChoices.getCriminalActivityChoices()
            schoolChoices = propertyChoices.getSchoolActivityChoices()
            uasChoices = propertyChoices.getUasActivityChoices()
            violentExtremismChoices = propertyChoices.getViolentExtremismActivityChoices()
            ciActivityChoices = propertyChoices.getPropChoicesCiActivities()

            val tasksInputStream = res.openRawResource(tasksResource)
            val taskstringBuilder = inputStreamToString(tasksInputStream)
            val jsonTaskObject = JSONObject(taskstringBuilder.toString())
            // Runs after the choices loop because singleChoice print attributes resolve their
            // lists from choices.
            personPrintChoices = parsePrintAttributesForProperty("PersonPrintProperties", jsonTaskObject)
            vehiclePrintChoices = parsePrintAttributesForProperty("VehiclePrintProperties", jsonTaskObject)
            uasPrintChoices = parsePrintAttributesForProperty("UASPrintProperties", jsonTaskObject)

        } catch (e: Exception) {
            // Wraps every failure above, including missing resources, malformed JSON, a state or
            // "Unknown" entry not found, and unknown property types.
            throw RuntimeException("Failed to parse property choices JSON file.", e)
        }
    }

    /**
     * A null input or one without a string "Name" gives false instead of throwing.
     */
    override fun matchingName(name: String): Predicate<JSONObject> {
        return Predicate { input: JSONObject? ->
            try {
                input?.getString("Name") == name
            } catch (e: JSONException) {
                false
            }
        }
    }

    @Throws(JSONException::class)
    private fun adjustStateArray(states: JSONArray, stateToMoveUp: String): JSONArray {
        // Guava's Iterables.find throws NoSuchElementException when nothing matches, so the states
        // array needs both the named state and an "Unknown" entry.
        val moveToHead = Iterables.find(JsonObjectIterator.iterateJsonArray(states), matchingName(stateToMoveUp))
        val unknownToHead = Iterables.find(JsonObjectIterator.iterateJsonArray(states), matchingName("Unknown"))
        // Example: [A, Unknown, B, C] with stateToMoveUp C becomes [Unknown, C, A, B].
        val unknownArray = JSONArray()
        unknownArray.put(unknownToHead)
        unknownArray.put(moveToHead)
        for (state in JsonObjectIterator.iterateJsonArray(states)) {
            val name = state.getString("Name")
            // Every entry with either name is skipped, so further entries sharing those names are
            // dropped and only the first match found above remains.
            if (name != "Unknown" && name != stateToMoveUp) {
                unknownArray.put(state)
            }
        }
        return unknownArray
    }

    @Throws(IOException::class)
    private fun inputStreamToString(inputStream: InputStream): StringBuilder {
        val stringBuilder = StringBuilder()
        // Uses the platform default charset, and readLine strips line breaks, so lines are
        // concatenated directly, which JSON parsing tolerates outside string values.
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))

        var line: String?
        while (bufferedReader.readLine().also { line = it } != null) {
            stringBuilder.append(line)
        }
        return stringBuilder
    }

    override fun suspiciousnessString(suspiciousness: Int): String {
        // An unknown suspiciousness level yields an empty string.
        return suspiciousnessChoices[suspiciousness] ?: ""
    }

    /**
     * Names come in group order (surveillance, logistical, criminal, school, UAS, violent
     * extremism), each group in its map's iteration order; ciActivityChoices is not consulted
     * here. A report with one surveillance and one criminal activity gives "X, Y", and none gives
     * an empty string.
     */
    override fun activityString(report: ActivityReport): String {
        val activities = mutableListOf<String>()
        for ((key, value) in surveillanceChoices) {
            if (report.hasActivity(key)) {
                activities.add(value.name)
            }

        }
        for ((key, value) in logisticalChoices) {
            if (report.hasActivity(key)) {
                activities.add(value.name)
            }

        }
        for ((key, value) in criminalChoices) {
            if (report.hasActivity(key)) {
                activities.add(value.name)
            }

        }
        for ((key, value) in schoolChoices) {
            if (report.hasActivity(key)) {
                activities.add(value.name)
            }

        }
        for ((key, value) in uasChoices) {
            if (report.hasActivity(key)) {
                activities.add(value.name)
            }

        }
        for ((key, value) in violentExtremismChoices) {
            if (report.hasActivity(key)) {
                activities.add(value.name)
            }

        }
        return StringUtils.join(activities, ", ")
    }

    @Throws(JSONException::class)
    private fun convertToMap(choices: JSONArray): Map<Int, String> {
        val result = mutableMapOf<Int, String>()

        for (choice in JsonObjectIterator.iterateJsonArray(choices)) {
            // getInt and getString throw JSONException when "ID" or "Name" is missing, aborting
            // the whole load.
            val id = choice.getInt("ID")
            val name = choice.getString("Name")
            result[id] = name
        }
        return result
    }

    override fun choicesForModifier(modifier: ActivityModifier): List<PropertyChoiceProperty> {
        return propertyChoices.getPropertyChoicesForModifier(modifier)
    }

    private fun parsePrintAttributesForProperty(propertyName: String, tasksJsonObject: JSONObject): List<PrintAttribute> {
        val printAttributes = mutableListOf<PrintAttribute>()
        try {
            val personArray = tasksJsonObject.getJSONArray(propertyName)
            for (index in 0 until personArray.length()) {
                // getPrintAttribute looks the array up again by name for each index, so the same
                // propertyName must be passed through.
                printAttributes.add(getPrintAttribute(tasksJsonObject, index, propertyName))
            }
        } catch (e: JSONException) {
            // Only JSONException is wrapped here, with the property name; RuntimeExceptions from
            // getPrintAttribute pass through unchanged.
            throw RuntimeException("Could not get $propertyName attribute choices.", e)
        }
        return printAttributes
    }

    @Throws(JSONException::class)
    private fun getPrintAttribute(jsonObject: JSONObject, index: Int, arrayName: String): PrintAttribute {
        val personObj = jsonObject.getJSONArray(arrayName).getJSONObject(index)
        val propertyName = personObj.getString("propertyName")
        // displayName is optional and null when absent; "autocap" is required for singleLineText.
        val displayName = if (personObj.has("displayName")) personObj.getString("displayName") else null
        return when (val propertyType = personObj.getString("propertyType")) {
            "hasPii" -> PrintAttribute.HasPii(propertyName)
            "personPii" -> PrintAttribute.PersonPii(propertyName)
            "vehiclePii" -> PrintAttribute.VehiclePii(propertyName)
            "singleLineText" -> PrintAttribute.SingleLineText(propertyName, displayName, personObj.getString("autocap"))
            "singleChoice" -> {
                // The "choices" field names a key of the choices map, for example "State" selects
                // the State ID-to-name map; an unknown key fails the load.
                val choices = choices[personObj.getString("choices")]
                        ?: throw RuntimeException("Could not get choices for property $propertyName")
                var unitSystem: UnitSystem? = null
                if (personObj.has("unitSystem")) {
                    try {
                        // valueOf is case-sensitive and throws for any name not matching a
                        // UnitSystem constant; that is caught, leaving unitSystem null.
                        unitSystem = UnitSystem.valueOf(personObj.getString("unitSystem"))
                    } catch (ignored: Exception) {
                        // unrecognized unit system; leave it unset
                    }
                }
                PrintAttribute.SingleChoice(propertyName, displayName, choices, unitSystem)
            }
            "yesNo" -> PrintAttribute.YesNo(propertyName)
            "imagery" -> PrintAttribute.Imagery(propertyName)
            else -> throw RuntimeException("Unknown propertyType $propertyType")
        }
    }
}
