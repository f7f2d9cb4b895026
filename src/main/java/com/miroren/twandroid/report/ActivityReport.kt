/*
 * Holds one activity report being filled in on the device: when and where it happened, the
 * narrative, the people, vehicle and UAS descriptions, the chosen activities with their numeric
 * attributes, photos and an optional video. It also turns a report fetched from the server into
 * that form. Screens change it through index-based accessors, and the add and remove methods also
 * record that a count was chosen. Photos live in the report's own list, and prints can point at
 * the same Photo objects, so deletePhoto detaches a photo from every print before dropping it.
 * readFrom drives the private top-level helpers at the bottom, which clear and rebuild the prints,
 * route and activity map and add only attachments not yet present.
 */
package com.miroren.twandroid.report

import android.content.Context
import android.graphics.Bitmap
import com.google.android.gms.maps.model.LatLng
import com.nostra13.universalimageloader.core.ImageLoader
import com.miroren.twandroid.ActivityId
import com.miroren.twandroid.ImageUtils
import com.miroren.twandroid.PhotoPersister
import com.miroren.twandroid.report.uploadable.Photo
import com.miroren.twandroid.report.uploadable.Video
import com.miroren.twandroid.report.uploadable.VisualItem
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
import com.miroren.twandroid.uas.ActiveUasInfo
import com.miroren.twandroid.uas.ActorRoute
import com.miroren.twandroid.uas.UASActivity
import com.miroren.twandroid.utils.getUnzonedDate

import java.io.FileOutputStream
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.math.roundToInt

import org.apache.commons.lang3.builder.EqualsBuilder
import org.apache.commons.lang3.builder.HashCodeBuilder
import org.apache.commons.lang3.time.DateUtils
import rx.Completable
import rx.schedulers.Schedulers
import timber.log.Timber

@Suppress("unused")
class ActivityReport : Serializable {
    // Activity Report Context
    var startTime: Date? = null
        get() {
            // Fills in the current time lazily through the setter, so the first read already
            // returns a minute-truncated value and every later read returns that same value.
            if (field == null) {
                startTime = Date()
            }
            return field
        }
        set(startTime) {
            // Drops seconds and milliseconds, so 10:42:37.512 becomes 10:42:00.000; equals
            // compares this truncated value.
            field = DateUtils.truncate(startTime, Calendar.MINUTE)
        }
    var latitude = 0.0
        set(latitude) {
            field = latitude
            // Any assignment, including the constructor's and readFrom's, marks the location as
            // chosen; setLatLonDefaultFromSiteIfNotSet clears the mark again after it writes a
            // site default.
            hasLatitudeAndLongitudeBeenSet = true
        }
    var longitude = 0.0
        set(longitude) {
            field = longitude
            hasLatitudeAndLongitudeBeenSet = true
        }
    /**
     * Guards setLatLonIfNotSet and setLatLonDefaultFromSiteIfNotSet, so a location already chosen
     * is not overwritten by a later default.
     */
    private var hasLatitudeAndLongitudeBeenSet = false
    @JvmField
    var siteWrapper: SiteWrapper? = null
    /**
     * Starts non-null, and every assignment in this class keeps it non-null; setUasVisible depends
     * on that through its !! dereference.
     */
    private var activeUasInfo: ActiveUasInfo? = ActiveUasInfo()
    /**
     * Only the constructor replaces this object. setRouteFrom clears and refills the same
     * instance, so anyone holding the route passed to the constructor sees those changes.
     */
    var route: ActorRoute = ActorRoute()
        private set

    // Activity Report General Surveillance Attributes
    @JvmField
    var narrative = ""
    @JvmField
    var location = ""

    // Connection Attributes
    @JvmField
    var fromAlertID: UUID? = null
    var serverID: UUID? =
        null // non-null means that this server ID has been returned from the server when saving the initial activity report


    @JvmField
    var suspiciousness = 0


    @JvmField
    var isSubmitted: Boolean = false
    /**
     * Three states: -1 means never answered, 1 concealed, 0 not concealed. setConcealed and the
     * constructor only ever store 1 or 0.
     */
    private var isConcealed = -1 // default value


    @JvmField
    var socialMediaType = -1 // default value
    // Relational Attributes
    private val people: MutableList<PersonPrint> = ArrayList()
    private val vehicles: MutableList<VehiclePrint> = ArrayList()
    private val uass: MutableList<UASPrint> = ArrayList()
    /**
     * Unlike the constructor, setting this keeps the caller's map itself, so later changes on
     * either side are shared.
     */
    var activities: MutableMap<ActivityId, Map<String, Int>> = LinkedHashMap()
    var video: Video? = null
    /**
     * Each of these three flags is set true by every add and remove, including the newX helpers,
     * and is cleared only through its setter. The constructor fills the lists with addAll, so it
     * leaves all three false.
     */
    private var isPersonCountChosen = false // doesn't always reflect presence of people in activity report
    private var isVehicleCountChosen = false // doesn't always reflect presence of vehicles in activity report
    private var isUasCountChosen = false // doesn't always reflect presence of UAS in activity report
    /**
     * Photos the report owns. Prints may point at the same objects, which deletePhoto relies on
     * when detaching them.
     */
    private val photos: MutableList<Photo> = ArrayList()
    var socialMediaHandle = ""

    fun isConcealed(): Int {
        return isConcealed
    }

    /**
     * Returns the live backing list typed as read-only, so it reflects later addPhoto and
     * removePhoto calls.
     */
    fun getPhotos(): List<Photo> {
        return photos
    }

    // Additional Accessors/Mutators
    fun isLocationSet(): Boolean {
        return hasLatitudeAndLongitudeBeenSet
    }


    fun getPerson(index: Int): PersonPrint {
        return people[index]
    }

    /**
     * Returns the print after it has been added, so edits made to it afterwards show up in the
     * report.
     */
    fun newPerson(): PersonPrint {
        val personPrint = PersonPrint()
        addPerson(personPrint)
        return personPrint
    }

    fun addPerson(personPrint: PersonPrint) {
        isPersonCountChosen = true
        people.add(personPrint)
    }

    fun removePerson(index: Int) {
        isPersonCountChosen = true
        people.removeAt(index)
    }

    fun getVehicle(index: Int): VehiclePrint {
        return vehicles[index]
    }

    fun newVehicle(): VehiclePrint {
        val vehiclePrint = VehiclePrint()
        addVehicle(vehiclePrint)
        return vehiclePrint
    }

    fun addVehicle(vehiclePrint: VehiclePrint) {
        isVehicleCountChosen = true
        vehicles.add(vehiclePrint)
    }

    fun removeVehicle(index: Int) {
        isVehicleCountChosen = true
        vehicles.removeAt(index)
    }

    /**
     * Unlike getPerson and getVehicle, an out-of-range index gives null instead of throwing.
     * isUasHovering uses this to treat a report with no UAS as not hovering.
     */
    fun getUas(index: Int): UASPrint? {
        return if (uass.size > index) {
            uass[index]
        } else {
            null
        }
    }

    fun newUas(): UASPrint {
        val uasPrint = UASPrint()
        addUas(uasPrint)
        return uasPrint
    }

    fun addUas(uasPrint: UASPrint) {
        isUasCountChosen = true
        uass.add(uasPrint)
    }

    fun removeUas(index: Int) {
        isUasCountChosen = true
        uass.removeAt(index)
    }

    fun hasActivity(key: ActivityId): Boolean {
        return activities.containsKey(key)
    }

    fun setConcealed(isConcealed: Boolean) {
        this.isConcealed = if (isConcealed) 1 else 0
    }

    fun isPersonCountChosen(): Boolean {
        return isPersonCountChosen
    }

    fun setPersonCountChosen(personCountChosen: Boolean) {
        isPersonCountChosen = personCountChosen
    }

    fun isVehicleCountChosen(): Boolean {
        return isVehicleCountChosen
    }

    fun setVehicleCountChosen(vehicleCountChosen: Boolean) {
        isVehicleCountChosen = vehicleCountChosen
    }

    fun isUasCountChosen(): Boolean {
        return isUasCountChosen
    }

    fun setUasCountChosen(uasCountChosen: Boolean) {
        isUasCountChosen = uasCountChosen
    }

    val peopleCount: Int
        get() = people.size
    val vehicleCount: Int
        get() = vehicles.size
    val uasCount: Int
        get() = uass.size
    val photoCount: Int
        get() = photos.size

    // Utility Methods
    val visualItems: List<VisualItem>
        get() {
            // Built fresh on each read with the video first, then the photos in list order; with a
            // video and two photos, index 0 is the video and 1 and 2 are the photos.
            val visualItems: MutableList<VisualItem> = ArrayList()

            if (video != null) {
                visualItems.add(video!!)
            }

            visualItems.addAll(photos)

            return visualItems
        }

    constructor() {}
    /**
     * Copies the given collections into this report's own lists, but stores actorRoute and
     * activeUasInfo as given. Latitude, longitude and startTime pass through their setters, so the
     * location counts as set and the time is truncated to the minute.
     */
    constructor(
        narrative: String,
        location: String,
        suspiciousness: Int,
        isConcealed: Boolean,
        latitude: Double,
        longitude: Double,
        siteWrapper: SiteWrapper,
        people: Collection<PersonPrint>,
        vehicles: Collection<VehiclePrint>,
        activities: Map<ActivityId, Map<String, Int>>,
        photos: Collection<Photo>,
        startTime: Date,
        activeUasInfo: ActiveUasInfo,
        actorRoute: ActorRoute
    ) {
        this.narrative = narrative
        this.location = location
        this.suspiciousness = suspiciousness
        this.isConcealed = if (isConcealed) 1 else 0
        this.latitude = latitude
        this.longitude = longitude
        this.siteWrapper = siteWrapper
        this.people.addAll(people)
        this.vehicles.addAll(vehicles)
        this.activities.clear()
        this.activities.putAll(activities)
        this.photos.addAll(photos)
        this.startTime = startTime
        this.activeUasInfo = activeUasInfo
        route = actorRoute
    }

    fun getPhoto(i: Int): Photo {
        return photos[i]
    }

    /**
     * Linear search that skips photos without an ID and returns the first match, or null when none
     * matches.
     */
    fun getPhoto(photoID: UUID): Photo? {
        for (photo in photos) {
            if (photo.ID != null) {
                if (photo.ID == photoID) {
                    return photo
                }
            }
        }
        return null
    }

    fun addPhoto(photo: Photo) {
        photos.add(photo)
    }

    fun removePhoto(photo: Photo) {
        photos.remove(photo)
    }

    override fun toString(): String {
        return String.format(
            Locale.ENGLISH, "ActivityReport(%s; %d; %s; %s; %s; %s; %s; %s)",
            startTime, suspiciousness, people, vehicles,
            activities, photos, narrative, location
        )
    }

    /**
     * Compares only the fields listed below. Two reports that differ just in serverID,
     * fromAlertID, isSubmitted, video, UAS prints, social media fields or the count-chosen flags
     * are equal.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj == null) {
            return false
        }
        if (obj === this) {
            return true
        }
        if (obj.javaClass != javaClass) {
            return false
        }
        val other = obj as ActivityReport
        return EqualsBuilder()
            .append(narrative, other.narrative)
            .append(location, other.location)
            .append(suspiciousness, other.suspiciousness)
            .append(isConcealed, other.isConcealed)
            .append(latitude, other.latitude)
            .append(longitude, other.longitude)
            .append(siteWrapper, other.siteWrapper)
            .append(people, other.people)
            .append(vehicles, other.vehicles)
            .append(activities, other.activities)
            .append(photos, other.photos)
            .append(startTime, other.startTime)
            .append(activeUasInfo, other.activeUasInfo)
            .append(route, other.route)
            .isEquals
    }

    /**
     * Uses the same fields as equals, so equal reports hash alike. The value changes whenever one
     * of those fields or lists changes, so a report used as a hash key must not be mutated while
     * stored.
     */
    override fun hashCode(): Int {
        return HashCodeBuilder()
            .append(narrative)
            .append(location)
            .append(suspiciousness)
            .append(isConcealed)
            .append(latitude)
            .append(longitude)
            .append(siteWrapper)
            .append(people)
            .append(vehicles)
            .append(activities)
            .append(photos)
            .append(startTime)
            .append(activeUasInfo)
            .append(route)
            .hashCode()
    }

    fun getPhotoIndex(photo: Photo): Int {

        // returns an index of a photo, given the photo.  Returns -1 if photo not there.
        var i = 0
        while (i <= photos.size - 1) {
            // Matches by ID rather than by equals, so a different Photo object carrying the same
            // ID is found.
            if (photo.ID == photos[i].ID) {
                return i
            }
            i++
        }
        return -1
    }

    /**
     * The index must point into photos. The persister deletes the stored photo first, then every
     * print drops its reference, and the report's own entry goes last, so photoToDelete still
     * names the shared object during the loops.
     */
    fun deletePhoto(photoPersister: PhotoPersister, photoIndex: Int) {
        val photoToDelete = getPhoto(photoIndex)
        photoPersister.deletePhoto(photoToDelete)
        // These are the poor-man's cascade Delete steps
        for (personPrint in people) {
            if (personPrint.hasPhoto(photoToDelete)) {
                personPrint.removePhoto(photoToDelete)
            }
        }
        for (vehiclePrint in vehicles) {
            if (vehiclePrint.hasPhoto(photoToDelete)) {
                vehiclePrint.removePhoto(photoToDelete)
            }
        }
        for (uasPring in uass) {
            if (uasPring.hasPhoto(photoToDelete)) {
                uasPring.removePhoto(photoToDelete)
            }
        }
        photos.removeAt(photoIndex)
    }

    fun deletePhoto(photoPersister: PhotoPersister, photo: Photo) {
        // getPhotoIndex returns -1 for an unknown photo, so the photo must already belong to this
        // report before this is called.
        deletePhoto(photoPersister, getPhotoIndex(photo))
    }

    fun setLatLonIfNotSet(latitude: Double, longitude: Double) {
        // Does nothing once a location has been chosen; otherwise the setters below mark it as
        // chosen.
        if (!hasLatitudeAndLongitudeBeenSet) {
            this.latitude = latitude
            this.longitude = longitude
        }
    }

    fun setLatLonDefaultFromSiteIfNotSet(site: SiteWrapper?) {
        if (!hasLatitudeAndLongitudeBeenSet && site != null) {
            latitude = site.site.latitude
            longitude = site.site.longitude
            // The two assignments above set the flag through the setters. Resetting it here keeps
            // a site default replaceable by setLatLonIfNotSet or another default call. A null site
            // changes nothing.
            hasLatitudeAndLongitudeBeenSet = false
        }
    }

    fun setLocationToSelectedSiteIfNotNullWithDefault(providedSite: SiteWrapper?) {
        // Prefers the report's own site and uses providedSite only when no site is attached to the
        // report.
        if (siteWrapper != null) {
            setLatLonDefaultFromSiteIfNotSet(siteWrapper)
        } else {
            setLatLonDefaultFromSiteIfNotSet(providedSite)
        }
    }

    fun hasAnyActivities():Boolean{
        return activities.isNotEmpty()
    }

    // UAS Activity Report Methods
    fun isUasHovering(): Boolean {
        // True only when a first UAS print exists and its wasHovering equals 1; a null or any
        // other value gives false.
        return getUas(0) != null && getUas(0)!!.wasHovering != null && getUas(0)!!.wasHovering!! == 1
    }

    fun isUasVisible(): Boolean? {
        return if (activeUasInfo == null) {
            null
        } else if (activeUasInfo!!.isUasVisible == null) {
            null
        } else activeUasInfo!!.isUasVisible
    }

    fun getAngleOfRecordingRadians(): Double? {
        return if (activeUasInfo == null) {
            null
        } else activeUasInfo!!.angleRads
    }

    fun setAngleOfRecordingRadians(angleInRadians: Double?) {
        // Copies so the current visibility is kept while the angle is replaced, and builds a new
        // info holding only the angle when none exists.
        activeUasInfo = activeUasInfo?.copy(angleRads = angleInRadians)
            ?: ActiveUasInfo(angleRads = angleInRadians)
    }

    fun setUasVisible(isUasVisible: Boolean) {
        // Positional copy: the first argument becomes the visibility and the current angle is
        // carried over unchanged.
        activeUasInfo = activeUasInfo!!.copy(isUasVisible, activeUasInfo!!.angleRads)
    }

    fun getAltitudeEstimateString(): String? {
        // Requires the route to have a first point. It reads the Altitude value under that point's
        // Hovering activity, so 120 yields 120m, and a missing section, key or value yields null.
        val activitySubSection = route.getPoint(0)!!.activities[UASActivity.Hovering.activityId]
        if (activitySubSection != null && activitySubSection.containsKey("Altitude")) {
            val altitude = activitySubSection["Altitude"]
            if (altitude != null) {
                return String.format(Locale.ENGLISH, "%1\$dm", altitude)
            }
        }
        return null
    }

    fun hasInitialReportBeenSuccessfullySubmitted(): Boolean {
        return serverID != null
    }

    fun getActorAtIndex(actorIndex: Int): IPrint? {
        // People come first in the combined index, then vehicles. With 2 people and 3 vehicles,
        // index 1 is person 1, index 3 is vehicle 1, and index 5 gives null. UAS prints are not
        // counted.
        if (actorIndex < peopleCount) {
            return getPerson(actorIndex)
        }
        val remainingIndex = actorIndex - peopleCount
        return if (remainingIndex < vehicleCount) {
            getVehicle(remainingIndex)
        } else null
    }

    /**
     * Gives the same result as hasActivity, by scanning the keys instead of doing a map lookup.
     */
    fun isSelected(key: ActivityId): Boolean {
        for (selectedActivity in activities.keys) {
            if (selectedActivity == key) return true
        }
        return false
    }

    fun removeAllActivities() {
        activities.clear()
    }

    /**
     * Runs nothing until subscribed, then works on the io scheduler. Only photos with a server ID
     * and no local file are fetched, each loaded synchronously at 300 by 300 and written as PNG to
     * that photo's own file. A photo that fails to load is logged and skipped, and the rest
     * continue.
     */
    fun downloadRemotePhotos(context: Context): Completable = Completable.create { subscriber ->
        photos.filter { it.serverID != null && !it.getFile(context).exists() }.forEach { photo ->
            val image = ImageLoader.getInstance().loadImageSync(ImageUtils.getUrlOnServer(photo.serverID!!, 300, 300))
                ?: return@forEach Timber.e("Couldn't load a photo from the web.")
            val photoStorageFile = photo.getFile(context)
            // Writes only when the parent directory already exists or could be created; use closes
            // the stream even if compress throws.
            if (photoStorageFile.parentFile?.exists() == true || photoStorageFile.parentFile?.mkdirs() == true) {
                FileOutputStream(photoStorageFile).use { fOut ->
                    image.compress(Bitmap.CompressFormat.PNG, 85, fOut)
                    fOut.flush()
                }
            } else Timber.e("Couldn't make the directory structure to store a photo from the web.")
        }
        // Completes even when a directory could not be made or an image could not be loaded. A
        // failure in compress throws inside create instead.
        subscriber.onCompleted()
    }.subscribeOn(Schedulers.io())

    /**
     * Overwrites this report from a server Report. The site is matched by name and becomes null
     * when none matches. A null address or narrative becomes an empty string, and a null
     * suspiciousness or route keeps the current value. Persons and vehicles are rebuilt before
     * attachments are added, and activities is replaced by a fresh map shared with nothing else.
     */
    fun readFrom(report: Report,
                 sites: List<SiteWrapper> = emptyList()) {
        // A non-null id here makes hasInitialReportBeenSuccessfullySubmitted return true.
        serverID = report.id
        siteWrapper = sites.find { site -> site.site.name == report.siteName }
        startTime = report.startTime.getUnzonedDate()
        // These go through the setters, so the location counts as chosen afterwards.
        latitude = report.latitude
        longitude = report.longitude
        location = report.locationAddress ?: ""
        narrative = report.narrative ?: ""
        report.suspiciousness?.let { suspiciousness = it }
        report.route?.let { setRouteFrom(this, it) }
        setPersonsFrom(this, report.persons)
        setVehiclesFrom(this, report.vehicles)
        setAttachmentsFrom(this, report.attachments)
        activities =
                getActivitiesMapFrom(report.logisticalActivities, report.violentExtremismActivities, report.uASActivities,
                        report.schoolSafetyActivities, report.nibrsActivities, report.surveillanceActivities,
                        report.attackPlanningCycleActivities)
    }

    companion object {
        /**
         * Fixed, so serialized reports still deserialize after the class is recompiled, as long as
         * the stored fields stay compatible.
         */
        const val serialVersionUID = -8115699984206775306L
    }
}

private fun setPersonsFrom(report: ActivityReport, list: List<EnumeratedPersonPrintDetail>) {
    // Removes from the front until the list is empty. Each removal and each add below sets the
    // person count-chosen flag, so the flag stays untouched only when both the old and the new
    // lists are empty.
    while (report.peopleCount > 0) {
        //TODO: This should delete pictures already part of the activity via PhotoManager logic keyed in off the serverID
        report.removePerson(0)
    }
    list.map {
        PersonPrint().let { printFromList ->
            printFromList.serverID = it.id
            it.attachmentTags.forEach {
                // Each tag becomes a Photo whose ID and server ID are both the attachment id. It
                // is attached to the print only, not added to the report's photo list.
                printFromList.addPhoto(Photo(it.attachmentId).apply { serverID = it.attachmentId })
            }
            // Each field is copied only when present, so a null leaves the new print's default in
            // place.
            it.gender?.let { printFromList.gender = it }
            // Multiplies the feet value by 12 and rounds to the nearest whole number, so 5.9 feet
            // is stored as 71.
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
    // Only image attachments are added. One whose id already matches a photo's server ID is
    // skipped, so repeated reads don't duplicate photos, and existing photos are never removed
    // here.
    list.filter { it.type == AttachmentType.Image }
            .filter { detail -> report.getPhotos().none { it.serverID == detail.id } }
            .map { Photo(it.id).apply { serverID = it.id } }
            .forEach { report.addPhoto(it) }
}

private fun setUassFrom(list: List<EnumeratedUasPrintDetail>) {

}

private fun setVehiclesFrom(report: ActivityReport, list: List<EnumeratedVehiclePrintDetail>) {
    // Same clearing as for persons: every removal and every add sets the vehicle count-chosen
    // flag.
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
            // Stores an age in whole calendar years from the device's current year, so a model
            // year five years back gives 5; the time of year is ignored.
            it.modelYear?.let { printFromList.vehicleAge = Calendar.getInstance().get(Calendar.YEAR) - it }
            it.condition?.let { printFromList.vehicleCondition = it }
            printFromList
        }
    }.forEach { report.addVehicle(it) }
}

private fun addSubmittedActivitiesToMap(
        toAdd: MutableMap<ActivityId, Map<String, Int>>,
        activities: List<ReportActivityWithoutType>,
        type: SarType) {
    activities.forEach {
        // Keyed by activity and type, so a repeated activity within one list, or across calls with
        // the same type, keeps only the last entry.
        toAdd[ActivityId(it.activity, type)] = ReportActivityWithoutType.toMap(it)
    }
}

private fun getActivitiesMapFrom(
        logistical: List<ReportActivityWithoutType>,
        violentExtremism: List<ReportActivityWithoutType>,
        uas: List<ReportActivityWithoutType>,
        school: List<ReportActivityWithoutType>,
        criminal: List<ReportActivityWithoutType>,
        surveillance: List<ReportActivityWithoutType>,
        attackPlanningCycle: List<ReportActivityWithoutType>): MutableMap<ActivityId, Map<String, Int>> {
    // mutableMapOf keeps insertion order, so entries follow the category order below: logistical,
    // violent extremism, UAS, school, criminal, then surveillance.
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

private fun setRouteFrom(report: ActivityReport, route: ReportRoute) {
    // Changes the existing route object in place, dropping every old point first.
    report.route.clear()
    // Sorted ascending by orderNumber, so points received as 3, 1, 2 are added as 1, 2, 3. Each
    // point gets its own activity map, built the same way as the report's.
    route.points.sortedBy { it.orderNumber }
            .forEach {
                report.route.addPoint(LatLng(it.latitude, it.longitude),
                        getActivitiesMapFrom(it.logisticalActivities, it.violentExtremismActivities, it.uasActivities,
                                it.schoolSafetyActivities, it.criminalActivities, it.surveillanceActivities,
                                emptyList()))
            }
}
