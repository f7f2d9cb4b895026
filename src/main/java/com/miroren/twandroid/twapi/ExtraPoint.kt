/*
 * Location point with an activity count that converts to and from a slash-separated string. write
 * and read are inverses: ExtraPoint(1.5, 2.0, 3) writes "1.5/2.0/3", which reads back as an equal
 * point.
 */
package com.miroren.twandroid.twapi

import timber.log.Timber

data class ExtraPoint constructor(val latitude: Double,
                                  val longitude: Double,
                                  val activityCount: Int) {

    fun write(): String{
        return "${latitude}$POINT_DETAIL_SEPARATOR${longitude}$POINT_DETAIL_SEPARATOR${activityCount}"
    }

    companion object {
        private const val POINT_DETAIL_SEPARATOR = "/"

        fun read(from: String): ExtraPoint? {
            val split = from.split(POINT_DETAIL_SEPARATOR)
            // Any input that does not split into exactly three parts, such as "1.5/2.0", is logged
            // and dropped as null.
            return if (split.size == 3) {
                val lat = split[0].toDoubleOrNull()
                val lng = split[1].toDoubleOrNull()
                val activity = split[2].toIntOrNull()
                // If any part fails to parse, as in "1.5/abc/3", the whole point becomes null
                // instead of being partly filled.
                if (lat != null && lng != null && activity != null) {
                    ExtraPoint(
                        lat,
                        lng,
                        activity
                    )
                } else {
                    Timber.tag("ReportRouteExtra")
                        .d("Couldn't parse point - something didn't work")
                    null
                }
            } else {
                Timber.tag("ReportRouteExtra").d("Dropping point without enough data")
                null
            }
        }
    }
}
