/*
 * Keeps a single Alert as JSON in the app's files directory and reads it back, falling back to an
 * older AlertV1 store when no current file can be loaded. get tries the current file first; if
 * that yields nothing it converts any AlertV1 it finds, clears the old store in every case, and
 * otherwise returns a fresh empty Alert. save overwrites the file with Gson output, and clear
 * removes both the old and the current stores.
 */
package com.miroren.twandroid

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonParseException

import java.io.File
import java.io.IOException

import org.apache.commons.io.FileUtils

import timber.log.Timber

class AlertPersister(private val context: Context) {

    private val alertFile: File
        /**
         * The version number in the file name forces a new format version for the stored alert.
         */
        get() = File(context.filesDir, "savedAlert2.json")

    // ---- reads ----

    fun get(): Alert {

        val alertV2 = this.loadAlertV2()
        if (alertV2 == null) {
            val oldPersistor = AlertV1Persister(context)
            try {
                val oldAlert = oldPersistor.get()
                val alertV1 = this.convertV1toV2(oldAlert)
                if (alertV1 != null) {
                    return alertV1
                }
            } catch (e: Exception) {
                //ignore, keep going.
            } finally {
                // Runs even when reading or converting the old alert throws, so the V1 data gets
                // one migration attempt only. A migrated alert is not written to the new file
                // here, so it survives only if the caller saves it.
                oldPersistor.clear()
            }
            return Alert()
        } else {
            return alertV2
        }
    }

    private fun loadAlertV2(): Alert? {
        val gson = Gson()
        try {
            val alertJson = FileUtils.readFileToString(alertFile)
            // Read and parse failures both come back as null, which get treats the same as a
            // missing file.
            return gson.fromJson(alertJson, Alert::class.java)
        } catch (e: IOException) {
            Timber.i("Couldn't read alert v2. Message: %s", e.message)
            return null
        } catch (e: JsonParseException) {
            Timber.i("Couldn't parse alert v2. Message: %s", e.message)
            return null
        }

    }

    // ---- writes ----

    @Throws(IOException::class)
    fun save(alert: Alert) {

        val gson = Gson()
        val alertJson = gson.toJson(alert)
        FileUtils.writeStringToFile(alertFile, alertJson)
    }

    fun clear() {
        AlertV1Persister(context).clear()
        FileUtils.deleteQuietly(alertFile)
    }

    private fun convertV1toV2(oldAlert: AlertV1?): Alert? {
        if (oldAlert == null) {
            return null
        }

        val newAlert = Alert()

        newAlert.subject = oldAlert.subject
        newAlert.body = oldAlert.body
        newAlert.attachments.clear()
        newAlert.attachments.addAll(oldAlert.attachments)
        // The setter copies only the coordinates; isLocationSet and the threat answers are not
        // carried over, so they keep their defaults of false and null.
        newAlert.latLng = oldAlert.latLng
        newAlert.location = oldAlert.location
        newAlert.alertLevel = oldAlert.alertLevel
        newAlert.isFromReport = oldAlert.isFromReport
        newAlert.submittedOn = oldAlert.submittedOn

        return newAlert
    }
}
