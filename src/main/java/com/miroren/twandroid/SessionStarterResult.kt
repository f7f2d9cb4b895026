/*
 * Serializable result holder whose four fields are all nullable and default to null.
 */
package com.miroren.twandroid

import com.miroren.twandroid.twapi.UnitSystem
import java.io.Serializable

data class SessionStarterResult(val deviceID: String? = null, val firstName: String? = null, val lastName: String? = null, val unitSystem: UnitSystem? = null) : Serializable
