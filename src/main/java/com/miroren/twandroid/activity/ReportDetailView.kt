/*
 * Renders one section of a report as a titled, two-column list of bold-labelled values, with an
 * optional image. The section is filled by one of four bind methods: for a UAS, a vehicle, a
 * person, or the report itself. Each bind sets the section label, then passes fields through the
 * row helpers. These drop null or blank values, translate integer codes through the injected
 * property-choice tables, and append a new TextView to the left or right column. Measurements
 * follow the unit system read from the account settings at bind time, and activity codes become a
 * sorted, comma-separated list of names. Binding needs onFinishInflate to have run first, and
 * binds only add rows, never removing earlier ones.
 */
package com.miroren.twandroid.activity

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.nostra13.universalimageloader.core.ImageLoader
import com.miroren.twandroid.DaggerHelper
import com.miroren.twandroid.ImageUtils
import com.miroren.twandroid.PropertyChoice
import com.miroren.twandroid.PropertyChoices
import com.miroren.twandroid.R
import com.miroren.twandroid.StringUtils
import com.miroren.twandroid.persisters.UserAccountSettingsPersister
import com.miroren.twandroid.twapi.AttachmentTagDetail
import com.miroren.twandroid.twapi.Report
import com.miroren.twandroid.twapi.ReportActivityWithoutType
import com.miroren.twandroid.twapi.TWAPIHelpers
import com.miroren.twandroid.twapi.UnitSystem
import com.miroren.twandroid.twapi.models.report.EnumeratedPersonPrintDetail
import com.miroren.twandroid.twapi.models.report.EnumeratedUasPrintDetail
import com.miroren.twandroid.twapi.models.report.EnumeratedVehiclePrintDetail
import com.miroren.twandroid.utils.getUnzonedDate
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Meant to be inflated from a layout that contains the leftColumn, rightColumn, textSectionLabel
 * and imageAttachment children; findViewById fails on any that is missing.
 */
class ReportDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the code-to-text tables: choices maps a table name to a map from integer code to
     * display text, and the typed activity choice maps are used for activity names.
     */
    @Inject
    lateinit var propertyChoices: PropertyChoices

    /**
     * Read on every unit-dependent row, so a unit change only affects rows bound afterwards.
     */
    @Inject
    lateinit var accountSettings: UserAccountSettingsPersister

    /**
     * The four view references are lateinit and only assigned in onFinishInflate, so touching them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var leftColumn: LinearLayout
    private lateinit var rightColumn: LinearLayout
    private lateinit var textSectionLabel: TextView
    private lateinit var imageAttachment: ImageView

    override fun onFinishInflate() {
        super.onFinishInflate()

        leftColumn = findViewById(R.id.leftColumn)
        rightColumn = findViewById(R.id.rightColumn)
        textSectionLabel = findViewById(R.id.textSectionLabel)
        imageAttachment = findViewById(R.id.imageAttachment)

        // Injection runs after the children are looked up, and any bind call must come after both;
        // the bind paths read propertyChoices and accountSettings and would throw if called before
        // this.
        DaggerHelper.getModule().inject(this)
    }

    /**
     * Each row is its own TextView appended to the end of the column, so rows appear in call
     * order, full width and only as tall as their text.
     */
    private fun addToColumn(column: LinearLayout, label: String, value: String) {
        column.addView(
            buildAttributeTextView(label, value),
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    private fun setSectionLabel(label: String) {
        textSectionLabel.text = label
    }

    /**
     * Left and right wrappers skip null or blank values before resolving the label string, so
     * callers may pass empty results such as "" from the activity builders.
     */
    private fun addToLeftColumn(labelId: Int, value: String?) {
        if (value.isNullOrBlank())
            return
        addToColumn(leftColumn, context.getString(labelId), value)
    }

    private fun addToRightColumn(labelId: Int, value: String?) {
        if (value.isNullOrBlank())
            return
        addToColumn(rightColumn, context.getString(labelId), value)
    }

    /**
     * Builds "label: value" as one spanned text. Only the label part is bold: for label "Color"
     * the prefix is "Color: " (length 7), and the span covers indices 0 to 6, bolding "Color:" but
     * not the trailing space.
     */
    private fun buildAttributeTextView(label: String, value: String): TextView {
        val builder = SpannableStringBuilder()
        val lblSpannable = SpannableString("$label: ")
        val valSpannable = SpannableString(value)
        lblSpannable.setSpan(StyleSpan(Typeface.BOLD), 0, lblSpannable.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val tvs = TextView((context))
        builder.append(lblSpannable).append(valSpannable)
        tvs.text = builder
        // The top padding uses the activity vertical margin, converted to whole pixels, to
        // separate stacked rows; the text size is fixed in sp so it scales with the user's font
        // setting.
        tvs.setPadding(0, resources.getDimension(R.dimen.activity_vertical_margin).toInt(), 0, 0)
        tvs.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.5f)
        return tvs
    }

    /**
     * The image is loaded asynchronously by the shared ImageLoader instance from the server URL
     * for the attachment id; the view is made visible straight away, before the load finishes.
     */
    private fun setAttachment(attachment: AttachmentTagDetail) {
        val imageLoader = ImageLoader.getInstance()
        imageLoader.displayImage(ImageUtils.getUrlOnServer(attachment.attachmentId), imageAttachment)
        imageAttachment.visibility = View.VISIBLE
    }

    /**
     * actorIndex is only used as the format argument of the section header. Left-column rows are
     * added before right-column ones, and within each column in the order written here.
     */
    fun bindUas(uasDetail: EnumeratedUasPrintDetail, actorIndex: Int) {
        setSectionLabel(context.getString(R.string.up_header, actorIndex))
        this.addEnumRowIfNotNull(Column.Left, R.string.up_lbl_type, PropertyChoice.UASType, uasDetail.uasType)
        this.addEnumRowIfNotNull(Column.Left, R.string.up_lbl_color, PropertyChoice.UASColor, uasDetail.color)
        this.addStringRowIfNotNull(Column.Left, R.string.up_lbl_lights, getUasLightsColorsString(uasDetail.lights))
        this.addStringRowIfNotNull(Column.Left, R.string.up_lbl_camera, decodeTriState(uasDetail.camera))
        this.addStringRowIfNotNull(Column.Left, R.string.up_lbl_cargo, decodeTriState(uasDetail.cargo))
        this.addStringRowIfNotNull(Column.Left, R.string.up_lbl_cargo_description, uasDetail.cargoDescription)
        this.addStringRowIfNotNull(Column.Left, R.string.up_lbl_location, uasDetail.location)
        this.addStringRowIfNotNull(Column.Left, R.string.up_lbl_at_special_event, decodeBool(uasDetail.atSpecialEvent))
        this.addStringRowIfNotNull(Column.Left, R.string.up_lbl_altitude, getAltitudeString(uasDetail.altitudeMeters))
        this.addStringRowIfNotNull(Column.Left, R.string.up_lbl_distance, getDistanceString(uasDetail.distanceMeters))
        this.addEnumRowIfNotNull(
            Column.Right,
            R.string.up_lbl_obs_direction,
            PropertyChoice.ObserverDirection,
            uasDetail.observerDirection
        )
        this.addEnumRowIfNotNull(
            Column.Right,
            R.string.up_lbl_travel_direction,
            PropertyChoice.TravelDirection,
            uasDetail.travelDirection
        )
        this.addEnumRowIfNotNull(
            Column.Right,
            R.string.up_lbl_contact_type,
            PropertyChoice.UASContactType,
            uasDetail.contactType
        )
        this.addStringRowIfNotNull(Column.Right, R.string.up_lbl_manufacturer, uasDetail.manufacturer)
        this.addStringRowIfNotNull(Column.Right, R.string.up_lbl_model, uasDetail.model)
        this.addStringRowIfNotNull(Column.Right, R.string.up_lbl_serial_number, uasDetail.serialNumber)
        this.addStringRowIfNotNull(Column.Right, R.string.up_lbl_markings, uasDetail.markings)
        this.addStringRowIfNotNull(Column.Right, R.string.up_lbl_modifications, uasDetail.modifications)
    }

    /**
     * Returns null for a missing distance, so the row is skipped. Imperial converts meters to feet
     * before formatting; metric formats the raw meters.
     */
    private fun getDistanceString(distanceMeters: Double?): String? {
        distanceMeters ?: return null
        return when (accountSettings.unitSystem) {
            UnitSystem.Imperial -> context.getString(R.string.distance_in_feet, TWAPIHelpers.metersToFeet(distanceMeters))
            UnitSystem.Metric -> context.getString(R.string.distance_in_meters, distanceMeters)
        }
    }

    /**
     * For imperial, the feet value is truncated to an Int key into the UASAltitude table, so 400.9
     * ft looks up key 400. If there is no table or no matching entry, it falls back to the
     * formatted feet value. Metric never uses the table.
     */
    private fun getAltitudeString(altitudeMeters: Double?): String? {
        if (altitudeMeters == null) return null
        return when (accountSettings.unitSystem) {
            UnitSystem.Imperial -> {
                val feet = TWAPIHelpers.metersToFeet(altitudeMeters)
                @Suppress("UNCHECKED_CAST")
                val altitudeLookupTable = propertyChoices.choices["UASAltitude"] as Map<Int, String>?
                altitudeLookupTable?.get(feet.toInt()) ?: context.getString(R.string.altitude_in_feet, feet)
            }
            UnitSystem.Metric -> context.getString(R.string.altitude_in_meters, altitudeMeters)
        }
    }

    /**
     * Maps a nullable Boolean to the shared yes/no strings; null gives null, so the row is
     * skipped.
     */
    private fun decodeBool(bool: Boolean?): String? {
        return when (bool) {
            null -> null
            true -> context.getString(R.string.tri_state_yes)
            false -> context.getString(R.string.tri_state_no)
        }
    }

    /**
     * Codes 0, 1 and 2 map to unknown, yes and no. Any other code, like null, returns null, so an
     * unexpected value hides the row instead of showing a raw number.
     */
    private fun decodeTriState(triState: Int?): String? {
        return when (triState) {
            null -> null
            0 -> context.getString(R.string.tri_state_unknown)
            1 -> context.getString(R.string.tri_state_yes)
            2 -> context.getString(R.string.tri_state_no)
            else -> null
        }
    }

    /**
     * The empty-list branch returns from the function, so translatedLights is only assigned in the
     * else branch. Null entries, codes missing from the UASLights table, or a missing table all
     * drop out; if nothing survives, the joined result is "" and the row is skipped as blank.
     */
    private fun getUasLightsColorsString(lights: List<Int?>): String? {
        val translatedLights = if (lights.isEmpty()) {
            return null
        } else {
            @Suppress("UNCHECKED_CAST")
            val uasLightsLookup = propertyChoices.choices["UASLights"] as Map<Int, String>?
            lights.mapNotNull { light -> light?.let { uasLightsLookup?.get(it) } }
        }
        return translatedLights.joinToString(", ")
    }

    /**
     * The license state and type rows go to the right column, and the remaining enum rows before
     * the plate go to the left; only the first attachment tag, if any, is shown as the image.
     */
    fun bindVehicle(vehicleDetail: EnumeratedVehiclePrintDetail, actorIndex: Int) {
        setSectionLabel(context.getString(R.string.vp_header, actorIndex))
        this.addIntRowIfNotNull(Column.Left, R.string.vp_lbl_model_year, vehicleDetail.modelYear)
        this.addEnumRowIfNotNull(Column.Left, R.string.vp_lbl_color, PropertyChoice.VehicleColor, vehicleDetail.color)

        this.addEnumRowIfNotNull(
            Column.Left,
            R.string.vp_lbl_condition,
            PropertyChoice.VehicleCondition,
            vehicleDetail.condition
        )

        this.addEnumRowIfNotNull(
            Column.Left,
            R.string.vp_lbl_interior_color,
            PropertyChoice.VehicleColor,
            vehicleDetail.interiorColor
        )

        this.addEnumRowIfNotNull(
            Column.Left,
            R.string.vp_lbl_license_country,
            PropertyChoice.Country,
            vehicleDetail.licenseCountry
        )

        this.addStringRowIfNotNull(Column.Right, R.string.vp_lbl_license_plate, vehicleDetail.licensePlate)
        this.addEnumRowIfNotNull(
            Column.Right,
            R.string.vp_lbl_license_state,
            PropertyChoice.State,
            vehicleDetail.licenseState
        )

        this.addStringRowIfNotNull(Column.Right, R.string.vp_lbl_make, vehicleDetail.make)
        this.addStringRowIfNotNull(Column.Right, R.string.vp_lbl_model, vehicleDetail.model)

        this.addEnumRowIfNotNull(Column.Right, R.string.vp_lbl_type, PropertyChoice.VehicleType, vehicleDetail.vehicleType)
        if (vehicleDetail.attachmentTags.isNotEmpty()) {
            setAttachment(vehicleDetail.attachmentTags[0])
        }
    }

    /**
     * The int is turned into its decimal text only when non-null, so a model year of 0 still shows
     * as "0".
     */
    private fun addIntRowIfNotNull(toColumn: Column, withLabelId: Int, value: Int? = null) {
        value?.let {
            if (toColumn == Column.Left) {
                addToLeftColumn(withLabelId, it.toString())
            } else if (toColumn == Column.Right) {
                addToRightColumn(withLabelId, it.toString())
            }
        }
    }

    /**
     * This blank check repeats the one in the column wrappers; it returns before choosing a
     * column.
     */
    private fun addStringRowIfNotNull(toColumn: Column, withLabelId: Int, value: String? = null) {
        if (value.isNullOrBlank())
            return
        if (toColumn == Column.Left) {
            addToLeftColumn(withLabelId, value)
        } else if (toColumn == Column.Right) {
            addToRightColumn(withLabelId, value)
        }
    }

    /**
     * The table is looked up by the PropertyChoice constant's name. The row is skipped when the
     * table is missing, when value is null, when the code has no entry, or when the entry is
     * blank.
     */
    private fun addEnumRowIfNotNull(
        toColumn: Column,
        withLabelId: Int,
        ofPropertyChoiceType: PropertyChoice,
        value: Int? = null
    ) {
        @Suppress("UNCHECKED_CAST")
        val propertyTranslations =
            propertyChoices.choices[ofPropertyChoiceType.name] as Map<Int, String>?
        val translatedValue = propertyTranslations?.get(value) ?: return
        if (translatedValue.isBlank())
            return

        if (toColumn == Column.Left) {
            addToLeftColumn(withLabelId, translatedValue)
        } else if (toColumn == Column.Right) {
            addToRightColumn(withLabelId, translatedValue)
        }
    }

    /**
     * Height is not read from a single field but converted by addEnumHeightRowIfNotNull; as with
     * vehicles, only the first attachment tag is displayed.
     */
    fun bindPerson(actorDetail: EnumeratedPersonPrintDetail, actorIndex: Int) {
        setSectionLabel(context.getString(R.string.pp_header, actorIndex))
        this.addEnumRowIfNotNull(Column.Left, R.string.pp_lbl_age, PropertyChoice.PersonAge, actorDetail.ageInYears)
        this.addEnumRowIfNotNull(Column.Left, R.string.pp_lbl_build, PropertyChoice.Build, actorDetail.build)
        this.addEnumRowIfNotNull(Column.Left, R.string.pp_lbl_complexion, PropertyChoice.SkinColor, actorDetail.skinTone)
        this.addEnumRowIfNotNull(
            Column.Left,
            R.string.pp_lbl_facial_hair,
            PropertyChoice.FacialHair,
            actorDetail.facialHair
        )
        this.addEnumRowIfNotNull(
            Column.Left,
            R.string.pp_lbl_facial_hair_color,
            PropertyChoice.HairColor,
            actorDetail.facialHairColor
        )
        this.addEnumRowIfNotNull(Column.Right, R.string.pp_lbl_gender, PropertyChoice.Gender, actorDetail.gender)
        this.addEnumRowIfNotNull(Column.Right, R.string.pp_lbl_glasses, PropertyChoice.Glasses, actorDetail.glasses)
        this.addEnumHeightRowIfNotNull(Column.Right, R.string.pp_lbl_height, actorDetail)
        this.addEnumRowIfNotNull(
            Column.Right,
            R.string.pp_lbl_hair_color,
            PropertyChoice.HairColor,
            actorDetail.primaryHairColor
        )
        this.addEnumRowIfNotNull(
            Column.Right,
            R.string.pp_lbl_secondary_hair_color,
            PropertyChoice.HairColor,
            actorDetail.secondaryHairColor
        )

        if (actorDetail.attachmentTags.isNotEmpty()) {
            setAttachment(actorDetail.attachmentTags[0])
        }
    }

    /**
     * Chooses the HeightMetric table for metric accounts and Height for any other unit system. For
     * example, 1.80 m becomes 180 / 2.54 = 70.87, rounded to 71, which is then looked up in the
     * chosen table.
     */
    private fun addEnumHeightRowIfNotNull(
        toColumn: Column,
        withLabelId: Int,
        actorDetail: EnumeratedPersonPrintDetail
    ) {
        val heightPropertyChoices = if (accountSettings.unitSystem == UnitSystem.Metric) {
            PropertyChoice.HeightMetric
        } else {
            PropertyChoice.Height
        }
        this.addEnumRowIfNotNull(
            toColumn,
            withLabelId,
            heightPropertyChoices,
            // height choices are keyed by whole inches
            actorDetail.heightInMeters?.let { heightInMeters -> (heightInMeters * 100.0 / 2.54).roundToInt() }
        )
    }

    /**
     * The header is uppercased with the device's default locale. The start time goes through
     * getUnzonedDate once, and the same value feeds both the date and the time rows.
     */
    fun bindReportInfo(report: Report) {
        setSectionLabel(context.getString(R.string.report_info).uppercase(Locale.getDefault()))
        val activityStart = report.startTime.getUnzonedDate()

        // Activity strings come back as "" when nothing resolves, and addToLeftColumn then skips
        // the row.
        this.addToLeftColumn(R.string.report_activities, getActivitiesString(from = report))
        this.addToLeftColumn(R.string.report_route_activities, getRouteActivitiesString(report = report))
        this.addToLeftColumn(R.string.report_activity_date, StringUtils.formatDate(activityStart))
        this.addToLeftColumn(R.string.report_activity_time, StringUtils.formatTime(activityStart))

        this.addToRightColumn(R.string.report_created_by, report.createdBy)
        this.addEnumRowIfNotNull(
            Column.Right,
            R.string.report_suspiciousness,
            PropertyChoice.Suspiciousness,
            report.suspiciousness
        )
        // Created-by and creation-date go straight to the right-column wrapper, while
        // suspiciousness is translated through its enum table.
        this.addToRightColumn(R.string.report_creation_date, StringUtils.formatDateTime(report.createdOn))
    }

    /**
     * A report without a route, or with no points, gives "" and so no row. Each category is
     * gathered across all route points and deduplicated by activity id, keeping the first
     * occurrence.
     */
    private fun getRouteActivitiesString(report: Report): String {
        val routePoints = report.route?.points ?: return ""
        val surveillanceActivities = routePoints.map { it.surveillanceActivities }.flatten().distinctBy { it.activity }
        val logisticalActivities = routePoints.map { it.logisticalActivities }.flatten().distinctBy { it.activity }
        val nibrsActivities = routePoints.map { it.criminalActivities }.flatten().distinctBy { it.activity }
        val schoolSafetyActivities = routePoints.map { it.schoolSafetyActivities }.flatten().distinctBy { it.activity }
        val uasActivities = routePoints.map { it.uasActivities }.flatten().distinctBy { it.activity }
        val violentExtremismActivities = routePoints.map { it.violentExtremismActivities }.flatten().distinctBy { it.activity }
        return getActivitiesString(
            surveillanceActivities,
            logisticalActivities,
            nibrsActivities,
            schoolSafetyActivities,
            uasActivities,
            violentExtremismActivities
        )
    }

    /**
     * The six lists must be passed in this order because each is paired by position with its
     * category's choice map.
     */
    private fun getActivitiesString(
        surveillanceActivities: List<ReportActivityWithoutType>,
        logisticalActivities: List<ReportActivityWithoutType>,
        nibrsActivities: List<ReportActivityWithoutType>,
        schoolSafetyActivities: List<ReportActivityWithoutType>,
        uASActivities: List<ReportActivityWithoutType>,
        violentExtremismActivities: List<ReportActivityWithoutType>
    ): String {
        val activities = listOf(
            Pair(surveillanceActivities, propertyChoices.surveillanceChoices),
            Pair(logisticalActivities, propertyChoices.logisticalChoices),
            Pair(nibrsActivities, propertyChoices.criminalChoices),
            Pair(schoolSafetyActivities, propertyChoices.schoolChoices),
            Pair(uASActivities, propertyChoices.uasChoices),
            Pair(violentExtremismActivities, propertyChoices.violentExtremismChoices)
        ).map { (activitiesList, choices) ->
            val activityIds = activitiesList.map { it.activity }
            // Each activity id is matched to the choice key whose id field equals it, and that
            // key's entry name is used; ids with no match are dropped. This scans the keys once
            // per activity.
            activityIds.mapNotNull {
                val activityId =
                    choices.keys.find { id -> id.id == it }
                choices[activityId]?.name
            }
        }.flatten().sorted()
        return activities.joinToString(", ")
    }

    /**
     * Forwards the report's own six category lists in the order the overload expects; unlike the
     * route version, these lists are not deduplicated first.
     */
    private fun getActivitiesString(from: Report): String {
        return getActivitiesString(
            from.surveillanceActivities,
            from.logisticalActivities,
            from.nibrsActivities,
            from.schoolSafetyActivities,
            from.uASActivities,
            from.violentExtremismActivities
        )
    }
}
