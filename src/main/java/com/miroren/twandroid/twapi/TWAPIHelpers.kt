/*
 * Formats distances and converts between the app's alert and report models. It also parses server
 * dates for Gson and turns request failures into short user-facing messages. Each helper is a
 * standalone function on this object and keeps no state between calls. The two report-building
 * helpers differ: one returns a new report, the other fills a report the caller passes in.
 */
package com.miroren.twandroid.twapi

import android.content.Context

import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.miroren.twandroid.Alert
import com.miroren.twandroid.R
import com.miroren.twandroid.ReportPhotoIterable
import com.miroren.twandroid.report.ActivityReport
import com.miroren.twandroid.report.uploadable.Photo

import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.jvm.JvmStatic

import retrofit2.HttpException

/**
 * Utility functions for MiroRen API.
 */
object TWAPIHelpers {

    private fun metersToKmString(context: Context, meters: Double?): String {
        if (meters == null) return ""
        // Null distances become an empty string rather than "0". Otherwise meters are divided by
        // 1000, so 2500 m is passed to the format string as 2.5.
        val dist = meters / 1000
        return String.format(context.getString(R.string.distance_in_km), dist)
    }

    private fun metersToMilesString(context: Context, meters: Double?): String {
        if (meters == null) return ""
        // 1609.344 is meters per international mile, so 3218.688 m formats as 2.0.
        val dist = meters / 1609.344
        return String.format(context.getString(R.string.distance_in_miles), dist)
    }

    fun distanceString(context: Context, unitSystem: UnitSystem, meters: Double?): String {
        // The when covers both enum values, so no else branch is needed; a new UnitSystem value
        // would fail to compile here until it is handled.
        return when (unitSystem) {
            UnitSystem.Imperial -> metersToMilesString(context, meters)
            UnitSystem.Metric -> metersToKmString(context, meters)
        }
    }

    /**
     * Tries the pattern with a zone offset first and falls back to the pattern without one. If
     * both fail it returns null, so Gson leaves the field null instead of throwing. Each call
     * builds its own SimpleDateFormat, so no formatter instance is shared between calls.
     */
    class DateDeserializer: JsonDeserializer<Date> {
        override fun deserialize(json: JsonElement, typeofT: Type, context: JsonDeserializationContext): Date? {
            val dateString = json.asString
            try {
                // Z accepts offsets written like -0500; a string with no offset throws
                // ParseException here and goes on to the fallback.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
                return sdf.parse(dateString)
            } catch (e: ParseException) {
                try {
                    // Timestamps without an offset are read as UTC rather than in the device's
                    // time zone.
                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
                    return sdf.parse(dateString)
                } catch (e1: ParseException) {}
            }
            return null
        }

    }

    fun alertToReport(alert: Alert): ActivityReport {
        // A null alert location becomes "" in the report. Every attachment is added through
        // addPhoto.
        val report = ActivityReport()
        report.latitude = alert.latLng.latitude
        report.longitude = alert.latLng.longitude
        report.startTime = alert.submittedOn
        report.narrative = alert.body
        report.location = alert.location ?: ""
        // Copy the alert's attachments into the report
        alert.attachments.forEach { report.addPhoto(it) }
        return report
    }

    @JvmStatic
    fun reportToAlert(report: ActivityReport, alert: Alert) {
        // Marks the alert as built from a report with a location already set, so its coordinates
        // come from the report. Photos are appended to whatever attachments the alert already
        // holds.
        alert.isFromReport = true
        alert.isLocationSet = true
        alert.latLng = LatLng(report.latitude, report.longitude)
        alert.body = report.narrative
        alert.location = report.location
        // Copy the report's photos into the alert's attachments
        ReportPhotoIterable(report).forEach { alert.attachments.add(it) }
    }

    /**
     * Fills [report] with the data of the server [alert].
     */
    fun alertToReport(alert: AlertFromServer, report: ActivityReport) {
        // Records the source alert id on the report. Null body and address become "".
        report.fromAlertID = alert.id
        report.latitude = alert.latitude
        report.longitude = alert.longitude
        report.startTime = alert.primaryMessage.date
        report.narrative = alert.primaryMessage.body ?: ""
        report.location = alert.alertAddress ?: ""
        // Add every attachment except the alert map as a photo
        if (alert.primaryMessage.attachments != null) {
            alert.primaryMessage.attachments.forEach {
                // Map attachments are skipped. Each other attachment becomes a Photo whose
                // serverID is the same attachment id.
                if (!it.isAlertMap) {
                    val photo = Photo(it.id)
                    photo.serverID = it.id
                    report.addPhoto(photo)
                }
            }
        }
    }

    @JvmStatic
    fun getRedactedError(t: Throwable): String {
        // Return more helpful messages for connection failures and session timeouts
        if (t is ConnectException || t is SocketTimeoutException || t is UnknownHostException) {
            // Network-level failures (refused connection, socket timeout, unresolved host) all get
            // one fixed message, checked before the HTTP status.
            return "Could not connect to server"
        }
        return when {
            isTimeoutException(t) -> "Session timed out"
            else -> t.localizedMessage ?: "Unknown Error"
        }
    }

    @JvmStatic
    fun isTimeoutException(t: Throwable): Boolean {
        if (t is HttpException) {
            // 401, 403 and 408 all count as a session timeout. A 500 returns false here, so
            // getRedactedError falls back to the exception's localized message.
            return t.code() == 401 || t.code() == 403 || t.code() == 408
        } else if (t is AuthTokenExpiredException) {
            return t.httpCode == 401 || t.httpCode == 403 || t.httpCode == 408
        }
        return false
    }

    fun feetToMeters(feet: Double): Double {
        // 0.3048 m per foot, so 10 ft gives 3.048 m; metersToFeet divides by the same factor to
        // reverse it.
        return 0.3048 * feet
    }

    fun metersToFeet(meters: Double): Double {
        return meters / 0.3048
    }

}
