/*
 * Converts unmanned aircraft prints to and from their server form: serialize builds the request
 * object, and deserialize reads a JSON object back into a print.
 */
package com.miroren.twandroid.serializers

import com.miroren.twandroid.report.UASPrint
import com.miroren.twandroid.report.VehiclePii
import com.miroren.twandroid.twapi.SubmittedUasPrint
import org.json.JSONException
import org.json.JSONObject
import kotlin.jvm.JvmStatic

object UasSerializerRetrofit {
    /**
     * Missing cargo, type and color count as 0, so hasCargo is true only for a cargo value above
     * 0. wasHovering is true only for 1 and stays null when unset.
     */
    @JvmStatic
    fun serialize(uas: UASPrint): SubmittedUasPrint =
            SubmittedUasPrint(
                    altitude = uas.altitudeMeters,
                    hasCargo = ((uas.cargo ?: 0) > 0),
                    type = uas.type ?: 0,
                    color = uas.color ?: 0,
                    attachmentTags = uas.serializeAttachmentTags(),
                    wasHovering = uas.wasHovering?.let { it == 1 },
                    lastSpeedMetersPerSecond = uas.lastKnownSpeedMetersPerSecond
            )

    /**
     * The color, hasCargo and vehicleType keys are required, and a missing one makes the JSON
     * error surface as an unchecked RuntimeException. The other keys fall back to defaults, and
     * hovering comes back as 1 or 0.
     */
    fun deserialize(serializedUas: JSONObject): UASPrint {
        try {
            return UASPrint(
                    altitudeMeters = serializedUas.optInt("altitude"),
                    color = serializedUas.getInt("color"),
                    cargo = serializedUas.getInt("hasCargo"),
                    distanceMeters = serializedUas.optInt("distance"),
                    lastKnownSpeedMetersPerSecond = serializedUas.optDouble("lastSpeed"),
                    type = serializedUas.getInt("vehicleType"),
                    wasHovering = if (serializedUas.optBoolean("wasHovering")) 1 else 0
            )
        } catch (e: JSONException) {
            throw RuntimeException("Could not deserialize UAS", e)
        }

    }

    private fun deserializePii(serializedUas: JSONObject): VehiclePii? {
        return null
    }
}
