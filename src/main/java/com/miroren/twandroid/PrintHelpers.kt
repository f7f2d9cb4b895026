/*
 * Maps print objects to their ActorType and gives lowercase singular and plural labels for each
 * actor type. The IPrint overload first resolves the type, then reuses the type-based label, so
 * adding an actor type means extending both the type check and both label tables.
 */
package com.miroren.twandroid

import com.miroren.twandroid.report.IPrint
import com.miroren.twandroid.report.PersonPrint
import com.miroren.twandroid.report.UASPrint
import com.miroren.twandroid.report.VehiclePrint
import com.miroren.twandroid.task.ActorType

class PrintHelpers {

    companion object {

        /**
         * Only the first letter is capitalized, so "person" becomes "Person" and "UAS" stays the
         * same.
         */
        @JvmStatic
        fun summaryScreenActorDescription(type: ActorType) = actorDescription(type).capitalize()

        /**
         * Any IPrint other than the three known kinds throws a RuntimeException instead of
         * returning a default.
         */
        fun actorType(print: IPrint): ActorType {
            return when (print) {
                is PersonPrint -> ActorType.Person
                is VehiclePrint -> ActorType.Vehicle
                is UASPrint -> ActorType.UAS
                else -> throw RuntimeException("Unknown print type")
            }
        }

        fun actorDescription(print: IPrint) = actorDescription(actorType(print))

        fun actorDescription(type: ActorType) = when (type) {
            ActorType.Person -> "person"
            ActorType.Vehicle -> "vehicle"
            ActorType.UAS -> "UAS"
        }

        fun actorDescriptionPlural(type: ActorType) = when (type) {
            ActorType.Person -> "people"
            ActorType.Vehicle -> "vehicles"
            ActorType.UAS -> "UASs"
        }
    }
}
