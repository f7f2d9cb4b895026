/*
 * Sealed set of attribute descriptors for a print, each identified by a property name with an
 * optional display label. SingleChoice holds integer-keyed options and may hold a unit system.
 * SingleLineText holds a capitalization mode. Imagery, the PII kinds and YesNo hold only the
 * property name, so their display name stays null.
 */
package com.miroren.twandroid

import android.text.method.TextKeyListener.Capitalize
import com.miroren.twandroid.twapi.UnitSystem

sealed class PrintAttribute(val propertyName: String, val displayName: String? = null) {
    class SingleChoice(
        propertyName: String,
        displayName: String?,
        val choices: Map<Int, String>,
        val unitSystem: UnitSystem? = null
    ) : PrintAttribute(propertyName, displayName)

    class SingleLineText(
        propertyName: String,
        displayName: String?,
        val autoCap: Capitalize
    ) : PrintAttribute(propertyName, displayName) {

        /**
         * Takes the capitalization as text and converts it with capStringToCapitalization, so
         * "words" becomes WORDS.
         */
        constructor(
            propertyName: String,
            displayName: String?,
            autoCapString: String
        ) : this(propertyName, displayName, capStringToCapitalization(autoCapString))
    }

    class Imagery(propertyName: String): PrintAttribute(propertyName)

    // PII categories
    class HasPii(propertyName: String): PrintAttribute(propertyName)
    class PersonPii(propertyName: String): PrintAttribute(propertyName)
    class VehiclePii(propertyName: String): PrintAttribute(propertyName)

    // Yes / No
    class YesNo(propertyName: String): PrintAttribute(propertyName)
}
