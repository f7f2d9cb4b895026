/*
 * Writes a list of ExtraPoint as their own strings joined by commas and parses that form back,
 * dropping any piece for which ExtraPoint.read gives null, so a point's written form must contain
 * no comma.
 */
package com.miroren.twandroid.twapi

data class ReportRouteExtra(
    val points: List<ExtraPoint> = emptyList()
){
    companion object {
        private const val outerSeparator = ","
        fun read(from: String): ReportRouteExtra {
            val points: List<ExtraPoint> = from.split(outerSeparator).mapNotNull { ExtraPoint.read(it) }
            return ReportRouteExtra(points)
        }
    }
    fun write(): String {
        return points.joinToString(separator = outerSeparator) { point -> point.write() }
    }
}
