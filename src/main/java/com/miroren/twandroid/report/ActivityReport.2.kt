package com.miroren.twandroid.report

import android.content.Context
import android.graphics.Bitmap
import com.google.android.gms.maps.model.LatLng
import com.nostra13.universalimageloader.core.ImageLoader
import com.miroren.twandroid.ActivityId
import com.miroren.twandroid.ImageUtils
import com.miroren.twandroid.report.uploadable.Photo
import com.miroren.twandroid.twapi.AttachmentDetail
import com.miroren.twandroid.twapi.AttachmentType
import com.miroren.twandroid.twapi.Report
import com.miroren.twandroid.twapi.ReportActivityWithoutType
import com.miroren.twandroid.twapi.ReportRoute
import com.miroren.twandroid.twapi.SiteWrapper
import com.miroren.twandroid.twapi.TWAPIHelpers
import com.miroren.twandroid.twapi.models.report.EnumeratedPersonPrintDetail
import com.miroren.twandroid.twapi.models.report.EnumeratedUasPrintDetail
import com.miroren.twandroid.twapi.models.report.EnumeratedVehiclePrintDetail
import com.miroren.twandroid.utils.unzonedDate
import java.io.FileOutputStream
import java.util.Calendar
import kotlin.math.roundToInt
import rx.Completable
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * Fetches only photos that have a server id and no local file yet, so a repeat call downloads
 * nothing already stored. Each image is requested at 300x300 and re-encoded as PNG, which is
 * lossless, so the quality value of 85 has no effect.
 */
fun ActivityReport.downloadRemotePhotos(context: Context): Completable = Completable.create { subscriber ->
    photos.filter { it.serverID != null && !it.getFile(context).exists() }.forEach { photo ->
        val image = ImageLoader.getInstance().loadImageSync(ImageUtils.getUrlOnServer(photo.serverID!!, 300, 300))
        val photoStorageFile = photo.getFile(context)
        // Checks the directory first, because mkdirs returns false when the directory already
        // exists. If it can't be created, the photo is skipped and the completable still
        // completes.
        if (photoStorageFile.parentFile?.exists() == true || photoStorageFile.parentFile?.mkdirs() == true) {
            FileOutputStream(photoStorageFile).use { fOut ->
                image.compress(Bitmap.CompressFormat.PNG, 85, fOut)
                fOut.flush()
            }
        } else Timber.e("Couldn't make the directory structure to store a photo from the web.")
    }
    // Completes even when a directory could not be made. A failure in loadImageSync or compress
    // throws inside create instead.
    subscriber.onCompleted()
}.subscribeOn(Schedulers.io())

/**
 * Overwrites this report's fields with the server copy. A site is matched by name, so siteWrapper
 * becomes null when no entry in sites has that name.
 */
fun ActivityReport.readFrom(report: Report,
                            sites: List<SiteWrapper> = emptyList()) {
    serverID = report.id
    siteWrapper = sites.find { site -> site.site.name == report.siteName }
    startTime = report.startTime.unzonedDate
    latitude = report.latitude
    longitude = report.longitude
    location = report.locationAddress ?: ""
    narrative = report.narrative ?: ""
    // Suspiciousness and route are replaced only when the server sends them; otherwise the
    // existing values stay.
    report.suspiciousness?.let { suspiciousness = it }
    report.route?.let { setRouteFrom(this, it) }
    setPersonsFrom(this, report.persons)
    setVehiclesFrom(this, report.vehicles)
    setAttachmentsFrom(this, report.attachments)
    activities =
            getActivitiesMapFrom(report.logisticalActivities, report.violentExtremismActivities, report.UASActivities,
                    report.schoolSafetyActivities, report.nibrsActivities, report.surveillanceActivities,
                    report.attackPlanningCycleActivities)
}

private fun setPersonsFrom(report: ActivityReport, list: List<EnumeratedPersonPrintDetail>) {
    // Empties the existing persons first, so a second read replaces the people instead of
    // appending to them.
    while (report.peopleCount > 0) {
        //TODO: This should delete pictures already part of the activity via PhotoManager logic keyed in off the serverID
        report.removePerson(0)
    }
    list.map {
        PersonPrint().let { printFromList ->
            printFromList.serverID = it.id
            it.attachmentTags.forEach {
                printFromList.addPhoto(Photo(it.attachmentId).apply { serverID = it.attachmentId })
            }
            it.gender?.let { printFromList.gender = it }
            // Converts metres to whole inches through feet. For example, 1.80 m is about 5.906 ft,
            // times 12 gives 70.87, which rounds to 71.
            it.heightInMeters?.let { printFromList.height = (TWAPIHelpers.metersToFeet(it) * 12).roundToInt() }
            it.build?.let { printFromList.build = it }
            it.ageInYears?.let { printFromList.age = it }
            it.primaryHairColor?.let { printFromList.hairColor = it }
            it.facialHair?.let { printFromList.facialHair = it }
            it.facialHairColor?.let { printFromList.facialHairColor = it }
            it.skinTone?.let { printFromList.skinColor = it }
            it.glasses?.let { printFromList.glasses = it }
            printFromList
        }
    }.forEach { report.addPerson(it) }
}

private fun setAttachmentsFrom(report: ActivityReport, list: List<AttachmentDetail>) {
    list.filter { it.type == AttachmentType.Image }
            .map { Photo(it.id).apply { serverID = it.id } }
            .forEach { report.addPhoto(it) }
}

private fun setUassFrom(list: List<EnumeratedUasPrintDetail>) {

}

private fun setVehiclesFrom(report: ActivityReport, list: List<EnumeratedVehiclePrintDetail>) {
    // Empties the existing vehicles first, so a second read replaces them instead of appending.
    while (report.vehicleCount > 0) {
        //TODO: This should delete pictures already part of the activity via PhotoManager logic keyed in off the serverID
        report.removeVehicle(0)
    }
    list.map {
        VehiclePrint().let { printFromList ->
            printFromList.serverID = it.id
            it.attachmentTags.forEach {
                printFromList.addPhoto(Photo(it.attachmentId).apply { serverID = it.attachmentId })
            }
            it.licensePlate?.let { printFromList.plate = it }
            it.licenseState?.let { printFromList.addressState = it }
            it.make?.let { printFromList.make = it }
            it.model?.let { printFromList.model = it }
            it.vehicleType?.let { printFromList.vehicleType = it }
            it.color?.let { printFromList.color = it }
            // Turns the model year into an age relative to the device's current year. A model year
            // of 2015 read in 2024 gives 9.
            it.modelYear?.let { printFromList.vehicleAge = Calendar.getInstance().get(Calendar.YEAR) - it }
            it.condition?.let { printFromList.vehicleCondition = it }
            printFromList
        }
    }.forEach { report.addVehicle(it) }
}

/**
 * Keys each activity by its name together with its SarType, so the same name under two types stays
 * as two entries. A repeated name within one list keeps the last one.
 */
private fun addSubmittedActivitiesToMap(
        toAdd: MutableMap<ActivityId, Map<String, Int>>,
        activities: List<ReportActivityWithoutType>,
        type: SarType) {
    activities.forEach {
        toAdd[ActivityId(it.activity, type)] = ReportActivityWithoutType.toMap(it)
    }
}

/**
 * The attackPlanningCycle list is accepted but never added, so those activities never appear in
 * the result.
 */
private fun getActivitiesMapFrom(
        logistical: List<ReportActivityWithoutType>,
        violentExtremism: List<ReportActivityWithoutType>,
        uas: List<ReportActivityWithoutType>,
        school: List<ReportActivityWithoutType>,
        criminal: List<ReportActivityWithoutType>,
        surveillance: List<ReportActivityWithoutType>,
        attackPlanningCycle: List<ReportActivityWithoutType>): Map<ActivityId, Map<String, Int>> {
    val map: MutableMap<ActivityId, Map<String, Int>> = mutableMapOf()
    addSubmittedActivitiesToMap(map, logistical, SarType.Logistical)
    addSubmittedActivitiesToMap(map, violentExtremism, SarType.ViolentExtremism)
    addSubmittedActivitiesToMap(map, uas, SarType.Uas)
    addSubmittedActivitiesToMap(map, school, SarType.School)
    addSubmittedActivitiesToMap(map, criminal, SarType.Criminal)
    addSubmittedActivitiesToMap(map, surveillance, SarType.Surveillance)
    //TODO: Where to put attackPlanningCycle?
    return map
}

/**
 * Rebuilds the route from scratch in orderNumber order, since the server's point order is not
 * relied on. Route points carry no attack-planning activities.
 */
private fun setRouteFrom(report: ActivityReport, route: ReportRoute) {
    report.route.clear()
    route.points.sortedBy { it.orderNumber }
            .forEach {
                report.route.addPoint(LatLng(it.latitude, it.longitude),
                        getActivitiesMapFrom(it.logisticalActivities, it.violentExtremismActivities, it.uasActivities,
                                it.schoolSafetyActivities, it.criminalActivities, it.surveillanceActivities,
                                emptyList()))
            }
}
