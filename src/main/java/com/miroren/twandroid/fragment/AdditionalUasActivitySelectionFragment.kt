/*
 * Lists every UAS activity except hovering as a checkable row and records the picks on the report
 * owned by the hosting WizardActivity. A tap goes through activityClicked. A checked row is
 * toggled off right away, while an unchecked one opens a UasModifiersFragment whose listener
 * stores the activity with its modifiers. Check marks are always read back from the report's
 * route, so the adapter holds no state of its own and notifyDataSetChanged redraws from the
 * report.
 */
package com.miroren.twandroid.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.miroren.twandroid.DaggerHelper
import com.miroren.twandroid.ITWFragment
import com.miroren.twandroid.ITWGlobals
import com.miroren.twandroid.PropertyChoices
import com.miroren.twandroid.WizardActivity
import com.miroren.twandroid.databinding.FragmentUasActivityBinding
import com.miroren.twandroid.databinding.UasActivityListTopLevelItemBinding
import com.miroren.twandroid.report.ActivityReport
import com.miroren.twandroid.report.activity.ModifiersFragmentListener
import com.miroren.twandroid.report.activity.UasModifiersFragment
import com.miroren.twandroid.uas.UASActivity
import javax.inject.Inject

/**
 * Checklist of the UAS activities seen besides hovering, which has its own question. Each checked
 * activity is stored on the first point of the report's route.
 */
class AdditionalUasActivitySelectionFragment : Fragment(), ITWFragment {

    @Inject lateinit var session: ITWGlobals
    @Inject lateinit var propertyChoices: PropertyChoices

    private lateinit var binding: FragmentUasActivityBinding
    /**
     * Set in onCreateView from the host; any use before that throws.
     */
    private lateinit var report: ActivityReport

    /**
     * Shown in listOrder, not declaration order.
     */
    private val uasActivities = UASActivity.values()
        .filter { it != UASActivity.Hovering }
        .sortedBy { it.listOrder }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection runs on every view creation, so the injected fields are set only once the view
        // is first built.
        DaggerHelper.getModule().inject(this)
        binding = FragmentUasActivityBinding.inflate(inflater, container, false)

        // This fragment edits the report owned by the hosting WizardActivity.
        report = (activity as? WizardActivity)?.report
            ?: throw IllegalStateException("Report inaccessible on create, aborting")

        val adapter = UasActivityAdapter()
        binding.uasActivityList.adapter = adapter
        // The tapped position indexes uasActivities through the adapter, and the callback redraws
        // every row once the choice is settled.
        binding.uasActivityList.setOnItemClickListener { _, _, position, _ ->
            activityClicked(adapter.getItem(position)) { adapter.notifyDataSetChanged() }
        }
        return binding.root
    }

    /**
     * False when the route has no point at ROUTE_POINT_NUMBER yet, or the point has no activity
     * map, so an empty route shows every row unchecked.
     */
    private fun isChecked(uasActivity: UASActivity) =
        report.route.getPoint(ROUTE_POINT_NUMBER)?.activities?.containsKey(uasActivity.activityId) == true

    /**
     * A checked activity is unchecked at once. An unchecked one opens the UAS modifiers sheet, as
     * the activity list does for UAS activities, and is stored with the details given there;
     * cancelling leaves it unchecked. afterward runs once the choice is settled.
     */
    private fun activityClicked(uasActivity: UASActivity, afterward: () -> Unit) {
        if (isChecked(uasActivity)) {
            report.route.toggleActivity(ROUTE_POINT_NUMBER, uasActivity)
            afterward()
            return
        }
        // The listener captures uasActivity and afterward, so the later choice applies to the row
        // that was tapped.
        val modifiersFragment = UasModifiersFragment.newInstance(object : ModifiersFragmentListener {
            override fun done(selectedActivityModifiers: Map<String, Int>) {
                // A point must exist before activities can be stored, so an empty route gets one
                // at the report's own coordinates first.
                if (report.route.isEmpty()) {
                    // E.g. on a report with no route, the first confirmed pick adds point 0 at the
                    // report's latitude and longitude, and later picks reuse that point.
                    report.route.addPoint(LatLng(report.latitude, report.longitude))
                }
                report.route.toggleActivity(ROUTE_POINT_NUMBER, uasActivity, selectedActivityModifiers)
                afterward()
            }

            override fun cancelled() = afterward()
        }, uasActivity.apiVal)
        // Back and outside taps cannot dismiss the sheet, so it closes through the listener and
        // afterward gets its call.
        modifiersFragment.isCancelable = false
        modifiersFragment.show(childFragmentManager, "modifiers")
    }

    private inner class UasActivityAdapter : BaseAdapter() {
        override fun getCount(): Int = uasActivities.size
        override fun getItem(position: Int): UASActivity = uasActivities[position]
        override fun getItemId(position: Int): Long = position.toLong()

        /**
         * Each call inflates a new row and reads its checked state straight from the report.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val row = UasActivityListTopLevelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val uasActivity = getItem(position)
            row.activityText.text = getString(uasActivity.descriptionResId)
            row.activityChecked.isChecked = isChecked(uasActivity)
            // The row handles the tap, so the checkbox only shows the state.
            row.activityChecked.isClickable = false
            row.activityChecked.isFocusable = false
            return row.root
        }
    }

    companion object {
        /**
         * Index of the route point that holds every activity picked here, which is the first
         * point.
         */
        private const val ROUTE_POINT_NUMBER = 0
    }
}
