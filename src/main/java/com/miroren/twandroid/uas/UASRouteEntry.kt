/*
 * Holds one route point's coordinates and, per ActivityId, a map of named integer values.
 */
package com.miroren.twandroid.uas

import com.miroren.twandroid.ActivityId
import java.io.Serializable

data class UASRouteEntry(val latitude: Double, val longitude: Double, val activities: MutableMap<ActivityId, Map<String, Int>>) : Serializable
