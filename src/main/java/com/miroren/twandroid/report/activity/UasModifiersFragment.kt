/*
 * Shows a bottom sheet where the user adds optional altitude and, for hovering only, duration to a
 * UAS activity. On save, each field is parsed into suppliedDetails, with only usable values added,
 * and the map goes to the listener's done before the sheet closes. Cancel calls cancelled instead.
 * The listener and activity id must come through newInstance.
 */
package com.miroren.twandroid.report.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miroren.twandroid.DaggerHelper
import com.miroren.twandroid.R
import com.miroren.twandroid.databinding.FragmentUasActivityModifiersBinding
import com.miroren.twandroid.persisters.UserAccountSettingsPersister
import com.miroren.twandroid.twapi.TWAPIHelpers
import com.miroren.twandroid.twapi.UnitSystem
import com.miroren.twandroid.uas.UASActivity
import javax.inject.Inject
import kotlin.math.roundToInt

class UasModifiersFragment() : BottomSheetDialogFragment() {

    private lateinit var listener: ModifiersFragmentListener
    private var activityId = 0

    private constructor(listener: ModifiersFragmentListener, activityId: Int) : this() {
        this.listener = listener
        this.activityId = activityId
    }

    companion object {
        /**
         * This is the only way to pass in the listener and activity id. The public no-argument
         * constructor leaves the listener unset.
         */
        fun newInstance(listener: ModifiersFragmentListener, activityId: Int): UasModifiersFragment {
            return UasModifiersFragment(listener, activityId)
        }
    }

    @Inject
    lateinit var userAccountSettingsPersister: UserAccountSettingsPersister

    /**
     * Holds only what the user filled in: "Altitude" in whole meters and "Duration" in whole
     * seconds. A missing key means no value was given.
     */
    private val suppliedDetails = mutableMapOf<String, Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The listener is not saved, so a sheet the system re-creates has no one to answer and
        // closes.
        if (!::listener.isInitialized) dismiss()
        val binding = FragmentUasActivityModifiersBinding.inflate(inflater)
        // Must run before the persister is read below for the unit system.
        DaggerHelper.getModule().inject(this)

        binding.apply {
            labelAltitude.text = getString(
                when (userAccountSettingsPersister.unitSystem) {
                    UnitSystem.Imperial -> R.string.lbl_uas_altitude_imperial
                    UnitSystem.Metric -> R.string.lbl_uas_altitude_metric
                }
            )

            // Hidden duration fields are still read on save, but if left empty they total zero and
            // add no Duration.
            val isHovering = activityId == UASActivity.Hovering.apiVal
            labelDuration.visibility = if (isHovering) View.VISIBLE else View.GONE
            durationDetails.visibility = if (isHovering) View.VISIBLE else View.GONE

            saveButton.setOnClickListener {
                collectAltitudeFrom(editTextAltitudeMeters.text.toString())
                collectDurationFrom(
                    editTextDurationHours.text.toString(),
                    editTextDurationMinutes.text.toString(),
                    editTextDurationSeconds.text.toString()
                )
                listener.done(suppliedDetails)
                dismiss()
            }

            cancelButton.setOnClickListener {
                listener.cancelled()
                dismiss()
            }
        }

        return binding.root
    }

    private fun collectAltitudeFrom(altitudeText: String) {
        // Blank or non-numeric text leaves Altitude out. Imperial input is taken as feet and
        // converted with feetToMeters, while metric input is used as meters. Either way the result
        // is rounded, so metric 12.6 becomes 13.
        altitudeText.toDoubleOrNull()?.let { nonNullAltitude ->
            suppliedDetails["Altitude"] = when (userAccountSettingsPersister.unitSystem) {
                UnitSystem.Imperial -> TWAPIHelpers.feetToMeters(nonNullAltitude)
                UnitSystem.Metric -> nonNullAltitude
            }.roundToInt()
        }
    }

    private fun collectDurationFrom(hours: String, minutes: String, seconds: String) {
        // Seconds per unit for hours and minutes; the seconds field is the starting value
        val placements = listOf(3600, 60)
        val durationTotalSeconds = listOf(hours, minutes, seconds)
            .map { it.toIntOrNull() ?: 0 }
            .reduceRightIndexed { index, value, acc ->
                acc + (value * placements[index])
            }

        // A zero or negative total, including all fields empty, leaves Duration out.
        if (durationTotalSeconds > 0) {
            suppliedDetails["Duration"] = durationTotalSeconds
        }
    }
}
