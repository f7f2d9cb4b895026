package com.miroren.twandroid.serializers

import com.miroren.twandroid.report.PersonPrint
import com.miroren.twandroid.report.VehiclePrint
import com.miroren.twandroid.twapi.SubmittedPersonPrint
import com.miroren.twandroid.twapi.SubmittedVehiclePrint
import kotlin.jvm.JvmStatic

/**
 * Simple object to serialize PrintReports, for consumption by Retrofit. Largely defers to the
 * printReport functions, just packaging into the relevant data objects.
 */
object RetrofitSerializer {

    /**
     * Kept static so Java callers can call this without going through INSTANCE; the work is done
     * by the PersonPrint extension.
     */
    @JvmStatic
    fun serialize(personPrint: PersonPrint): SubmittedPersonPrint = personPrint.serialize()

    /**
     * Delegates to the VehiclePrint extension in the same package.
     */
    @JvmStatic
    fun serialize(vehiclePrint: VehiclePrint): SubmittedVehiclePrint = vehiclePrint.serialize()

}
