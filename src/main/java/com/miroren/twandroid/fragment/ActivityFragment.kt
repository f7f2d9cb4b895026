/*
 * A Fragment that lets the user pick report activities, grouped into sections by SarType, and
 * publishes the current selection. A factory in the companion object fixes the FragmentBehavior
 * and the starting selection. onCreateView injects dependencies and, for Uas and WithButtons,
 * shows the toolbar and the Save/Delete buttons. onViewCreated loads the sections and shows them
 * in an expandable list when there are several, or in a flat list otherwise. Every row click goes
 * through activitySelected, which toggles the shared activities map, sometimes after a modifiers
 * dialog, and then pushes the whole map to activitiesObservable.
 */
package com.miroren.twandroid.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.common.collect.Lists
import com.miroren.twandroid.ActivityId
import com.miroren.twandroid.DaggerHelper
import com.miroren.twandroid.ITWFragment
import com.miroren.twandroid.PropertyChoices
import com.miroren.twandroid.R
import com.miroren.twandroid.TWGlobals
import com.miroren.twandroid.databinding.FragmentActivityBinding
import com.miroren.twandroid.databinding.SimpleListItemCheckedBinding
import com.miroren.twandroid.report.ActivityModifier
import com.miroren.twandroid.report.SarType
import com.miroren.twandroid.report.activity.ActivityCharacteristic
import com.miroren.twandroid.report.activity.ModifiersFragment
import com.miroren.twandroid.report.activity.ModifiersFragmentListener
import com.miroren.twandroid.report.activity.UasModifiersFragment
import com.miroren.twandroid.rxUtils.addTo
import com.miroren.twandroid.rxUtils.subscribeUsing
import com.miroren.twandroid.twapi.GlobalPermission
import com.miroren.twandroid.twapi.framework.GlobalPermissionsRepo
import com.miroren.twandroid.twapi.framework.RepoUiHelper
import java.util.Locale
import javax.inject.Inject
import rx.Observable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

/**
 * The public no-arg constructor leaves fragmentBehavior as Default and the selection empty. The
 * factories are the only way to set either one.
 */
class ActivityFragment() : Fragment(), ITWFragment {

    /**
     * Assigned in onCreateView. The button listeners, the list setup and the loading-progress
     * helper in createDefaultSections all read it, so they must run after that call.
     */
    private lateinit var binding: FragmentActivityBinding

    enum class ActivityFragmentButtonClick { Save, Delete }

    /**
     * Emits only from the button listeners set in onCreateView. Those exist only for the Uas and
     * WithButtons behaviors, so other behaviors never emit here.
     */
    private val buttonSubject = PublishSubject.create<ActivityFragmentButtonClick>()
    val buttonObservable = buttonSubject.asObservable()!!

    /**
     * After each change, receives the live activities map itself rather than a copy. An ActivityId
     * maps to the modifier values chosen for it, or to an empty map when none were needed.
     */
    private val activitiesSubject = PublishSubject.create<Map<ActivityId, Map<String, Int>>>()
    val activitiesObservable = activitiesSubject.asObservable()!!

    /**
     * Filled by DaggerHelper in onCreateView. Before that call, reading any of these three fields
     * throws.
     */
    @Inject lateinit var permissionsRepo: GlobalPermissionsRepo
    @Inject lateinit var propertyChoices: PropertyChoices
    @Inject lateinit var session: TWGlobals

    /**
     * Holds the section-loading subscription from onViewCreated. It is cleared in onDestroy.
     */
    val compositeSubscription = CompositeSubscription()
    /**
     * Holds only the selected activities, so containsKey is the check state. doGetView reads it
     * each time a row is drawn.
     */
    private val activities = mutableMapOf<ActivityId, Map<String, Int>>()
    private var fragmentBehavior = FragmentBehavior.Default

    /**
     * School and Uas each show one fixed section. Default and WithButtons build their sections
     * from the user's global permissions. Only Uas and WithButtons show the toolbar and buttons.
     */
    private enum class FragmentBehavior { School, Default, WithButtons, Uas }

    /**
     * Seeds the selection so that rows for the activities passed in start out checked.
     */
    private constructor(fragmentBehavior: FragmentBehavior, currentActivities: Map<ActivityId, Map<String, Int>> = emptyMap())
        : this() {
        this.fragmentBehavior = fragmentBehavior
        activities.putAll(currentActivities)
        activitiesSubject.onNext(activities)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection must come before onViewCreated, because createDefaultSections uses
        // permissionsRepo and propertyChoices.
        DaggerHelper.getModule().inject(this)
        binding = FragmentActivityBinding.inflate(inflater)

        if (fragmentShouldShowToolbarAndButtons(fragmentBehavior)) {
            binding.saveAndDeleteButtons.visibility = View.VISIBLE
            binding.toolbar.toolbar.visibility = View.VISIBLE
            binding.toolbar.toolbar.title = getString(R.string.title_activities).uppercase(Locale.getDefault())
            binding.deleteButton.setOnClickListener { buttonSubject.onNext(ActivityFragmentButtonClick.Delete) }
            binding.saveButton.setOnClickListener { buttonSubject.onNext(ActivityFragmentButtonClick.Save) }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val expandableListView = binding.expandableListView
        val listView = binding.listView

        // Each branch gives a Single, so fixed lists and permission-based lists are handled in the
        // same way below.
        val sectionsSingle = when (fragmentBehavior) {
            FragmentBehavior.Default, FragmentBehavior.WithButtons -> createDefaultSections()
            FragmentBehavior.School -> createSchoolSections()
            FragmentBehavior.Uas -> createUasSections()
        }
        // Default sections are computed on the io scheduler. The adapters must be set on the main
        // thread, hence observeOn.
        sectionsSingle
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeUsing({ sections ->
                    when {
                        // Several sections get group headers. For example, a user without the
                        // Logistical, Criminal and ViolentExtremism permissions gets only the
                        // Surveillance section, which falls to the flat-list branch.
                        sections.size > 1 -> {
                            expandableListView.visibility = View.VISIBLE
                            listView.visibility = View.GONE
                            expandableListView.setAdapter(ReportItemExpandableAdapter(view.context, sections))
                            expandableListView
                                    .setOnChildClickListener { parent: ExpandableListView, _: View, groupPosition: Int, childPosition: Int, _: Long ->
                                        val child = (parent.expandableListAdapter as ReportItemExpandableAdapter).getChild(groupPosition, childPosition)
                                        // The callback runs once the map has changed, which may be
                                        // after a dialog closes. It redraws the rows so their
                                        // check marks match activities.
                                        activitySelected(child.key, child.value) { (parent.expandableListAdapter as ReportItemExpandableAdapter).notifyDataSetChanged() }
                                        // Returning true tells ExpandableListView that the click
                                        // was handled.
                                        true
                                    }

                            // Opens the groups that already hold a selected activity, so the
                            // starting selection can be seen.
                            expandItemsWithSelectedChildren(sections, expandableListView)
                            expandableListView.postInvalidate()
                        }
                        else -> {
                            expandableListView.visibility = View.GONE
                            listView.visibility = View.VISIBLE
                            listView.setAdapter(ReportItemAdapter(view.context, sections[0].activities))
                            listView.setOnItemClickListener { adapterView, _, i, _ ->
                                val activityId = (adapterView.adapter as ReportItemAdapter).getItem(i).key
                                // In this branch the flat list shows only sections[0].activities.
                                activitySelected(activityId, (adapterView.adapter as ReportItemAdapter).getItem(i).value) { (adapterView.adapter as ReportItemAdapter).notifyDataSetChanged() }
                            }
                            listView.postInvalidate()
                        }
                    }
                }, { error -> Timber.e(error, "Error getting activities to show for selection") })
                .addTo(compositeSubscription)
    }

    override fun onDestroy() {
        // Keeps an unfinished section load from reaching this fragment's views after it is
        // destroyed.
        compositeSubscription.clear()
        super.onDestroy()
    }

    private fun fragmentShouldShowToolbarAndButtons(fragmentBehavior: FragmentBehavior) = listOf(FragmentBehavior.Uas, FragmentBehavior.WithButtons).contains(fragmentBehavior)

    /**
     * Works by SarType, not by position. For example, selected keys of type Criminal, Criminal and
     * Surveillance reduce to [Criminal, Surveillance]. With sections [Surveillance, Logistical,
     * Criminal], those map to indices [2, 0], and groups 2 and 0 are expanded. A type with no
     * section gives -1, which is dropped.
     */
    fun expandItemsWithSelectedChildren(sections: List<ActivitiesAndHeaders>, expandableListView: ExpandableListView) {
        activities.keys
                .distinctBy { it.sarType }
                .map { activityType -> sections.indexOfFirst { it.activityType == activityType.sarType } }
                .filter { it >= 0 }
                .forEach { it1 -> expandableListView.expandGroup(it1) }
    }

    /**
     * Toggles a selection. A selected activity is removed at once. An unselected Uas activity
     * always opens the Uas dialog. Any other activity opens the modifiers dialog only when it has
     * required modifiers, and otherwise is added with an empty map. Every path emits the map and
     * calls afterward, either right away or when the dialog ends.
     */
    internal fun activitySelected(activityKey: ActivityId, activityDetails: ActivityCharacteristic, afterward: () -> Unit) {
        if (activities.containsKey(activityKey)) {
            activities.remove(activityKey)
            activitiesSubject.onNext(activities)
            afterward()
        } else {
            when (activityKey.sarType) {
                SarType.Uas -> showUasActivityDetailsFragment(activityKey, afterward)
                else -> when {
                    activityDetails.requiredModifiers.isNotEmpty() -> showActivityDetailsFragment(activityKey, activityDetails.requiredModifiers, afterward)
                    else -> {
                        activities[activityKey] = emptyMap()
                        activitiesSubject.onNext(activities)
                        afterward()
                    }
                }
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so it ends only through done or cancelled. done stores the
     * chosen values. cancelled removes the key, so the activity stays unchecked. Both emit the map
     * and run the callback.
     */
    private fun showUasActivityDetailsFragment(activityId: ActivityId, doneWithTheDetails: () -> Unit) {
        val modifiersFragmentListener = object : ModifiersFragmentListener {
            override fun done(selectedActivityModifiers: Map<String, Int>) {
                activities[activityId] = selectedActivityModifiers
                activitiesSubject.onNext(activities)
                doneWithTheDetails()
            }

            override fun cancelled() {
                activities.remove(activityId)
                activitiesSubject.onNext(activities)
                doneWithTheDetails()
            }
        }
        val dataFieldsFragment = UasModifiersFragment.newInstance(modifiersFragmentListener, activityId.id)
        dataFieldsFragment.isCancelable = false
        dataFieldsFragment.show(childFragmentManager, "modifiers")
    }

    /**
     * Works like the Uas version, but the dialog is built from the activity's required modifiers
     * rather than from its id.
     */
    private fun showActivityDetailsFragment(activityId: ActivityId, requiredModifiers: List<ActivityModifier>, donePickingModifiers: () -> Unit) {
        val modifiersFragmentListener: ModifiersFragmentListener = object : ModifiersFragmentListener {
            override fun done(selectedActivityModifiers: Map<String, Int>) {
                activities[activityId] = selectedActivityModifiers
                activitiesSubject.onNext(activities)
                donePickingModifiers()
            }

            override fun cancelled() {
                activities.remove(activityId)
                activitiesSubject.onNext(activities)
                donePickingModifiers()
            }
        }
        val dataFieldsFragment = ModifiersFragment.newInstance(modifiersFragmentListener, requiredModifiers)
        dataFieldsFragment.isCancelable = false
        dataFieldsFragment.show(childFragmentManager, "modifiers")
    }

    /**
     * A single fixed section, wrapped in a Single to match the permission-based path.
     */
    private fun createSchoolSections(): Single<ArrayList<ActivitiesAndHeaders>> {
        val sections = ArrayList<ActivitiesAndHeaders>()
        sections.add(ActivitiesAndHeaders(SarType.School, propertyChoices.schoolChoices))
        return Single.just(sections)
    }

    private fun createUasSections(): Single<ArrayList<ActivitiesAndHeaders>> {
        val sections = ArrayList<ActivitiesAndHeaders>()
        sections.add(ActivitiesAndHeaders(SarType.Uas, propertyChoices.uasChoices))
        return Single.just(sections)
    }

    /**
     * Loads the permissions and turns them into sections, in the order the groups are shown.
     */
    private fun createDefaultSections(): Single<ArrayList<ActivitiesAndHeaders>> {

        // make the UI "loading" plug into the repo while we wait
        val repoUiHelper = object : RepoUiHelper {
            // Lets the repo show and hide the progress bar while the permissions load.
            override fun startingLongWork() = binding.loadingProgress.setVisibility(View.VISIBLE)
            override fun finishedLongWork() = binding.loadingProgress.setVisibility(View.GONE)
        }

        return permissionsRepo
                .getPermissionsSingle(repoUiHelper)
                .subscribeOn(Schedulers.io())
                .map { permissions ->
                    val sections = ArrayList<ActivitiesAndHeaders>()
                    // The Logistical permission decides which choice list the Surveillance section
                    // uses: ciActivityChoices without it, surveillanceChoices with it. It also
                    // decides whether a Logistical section is added. For example, {Logistical,
                    // Criminal} gives Surveillance, Logistical and Criminal, three sections in
                    // all.
                    if (!permissions.contains(GlobalPermission.Logistical)) {
                        sections.add(ActivitiesAndHeaders(SarType.Surveillance, propertyChoices.ciActivityChoices))

                        if (permissions.contains(GlobalPermission.Criminal)) {
                            sections.add(ActivitiesAndHeaders(SarType.Criminal, propertyChoices.criminalChoices))
                        }
                    } else {
                        sections.add(ActivitiesAndHeaders(SarType.Surveillance, propertyChoices.surveillanceChoices))
                        sections.add(ActivitiesAndHeaders(SarType.Logistical, propertyChoices.logisticalChoices))

                        if (permissions.contains(GlobalPermission.Criminal)) {
                            sections.add(ActivitiesAndHeaders(SarType.Criminal, propertyChoices.criminalChoices))
                        }
                    }
                    // Added after the other sections in both branches, so ViolentExtremism, when
                    // present, is always the last group.
                    if (permissions.contains(GlobalPermission.CanUseViolentExtremism)) {
                        sections.add(ActivitiesAndHeaders(SarType.ViolentExtremism, propertyChoices.violentExtremismChoices))
                    }
                    sections
                }
    }

    /**
     * Inflates a new row on every call and takes its checked state from activities. That is why
     * notifyDataSetChanged is enough to refresh the check marks.
     */
    private fun doGetView(context: Context, activityId: ActivityId, activityCharacteristic: ActivityCharacteristic): MultipleChoiceCheckedTextView {
        val binding = SimpleListItemCheckedBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        binding.text1.text = activityCharacteristic.name
        binding.text1.isChecked = activities.containsKey(activityId)
        return binding.text1
    }

    /**
     * Copies the entries into a list, so a position maps to one entry in the map's iteration
     * order.
     */
    inner class ReportItemAdapter(private val context: Context, options: Map<ActivityId, ActivityCharacteristic>) : BaseAdapter() {

        private val group = Lists.newArrayList(options.entries)

        override fun getCount(): Int = group.size
        /**
         * The click listener reads the ActivityId and ActivityCharacteristic for a clicked
         * position from here.
         */
        override fun getItem(i: Int): Map.Entry<ActivityId, ActivityCharacteristic> = group[i]
        override fun getItemId(i: Int): Long = i.toLong()

        override fun getView(i: Int, view: View?, parent: ViewGroup?): View =
                group[i]
                        .let { doGetView(context, it.key, it.value) }
    }

    /**
     * Groups are sections and children are their activities. Ids are plain positions, which hold
     * steady because the sections list does not change after the adapter is created.
     */
    inner class ReportItemExpandableAdapter(private val context: Context, private val sections: ArrayList<ActivitiesAndHeaders>)
        : BaseExpandableListAdapter() {

        /**
         * Returns the same entry that getChildView draws, so a click acts on the row the user
         * sees.
         */
        override fun getChild(groupPosition: Int, childPosition: Int): Map.Entry<ActivityId, ActivityCharacteristic> = getGroup(groupPosition).getActivityAtIndex(childPosition)
        override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

        override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View =
                getGroup(groupPosition)
                        .getActivityAtIndex(childPosition)
                        .let { doGetView(context, it.key, it.value) }

        override fun getGroupCount(): Int = sections.size
        override fun getChildrenCount(groupPosition: Int): Int = getGroup(groupPosition).activities.size

        override fun getGroup(groupPosition: Int): ActivitiesAndHeaders = sections[groupPosition]
        override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

        override fun hasStableIds(): Boolean = true

        fun getHeaderText(groupPosition: Int): String = sections[groupPosition].header

        /**
         * Inflates a new platform header row each time, with the section's header text.
         */
        override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(android.R.layout.simple_expandable_list_item_1, parent, false)
                    .let {
                        (it as TextView)
                            .also { textView -> textView.text = getHeaderText(groupPosition) }
                    }
        override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

        override fun areAllItemsEnabled(): Boolean = true
    }

    /**
     * Pairs a SarType with its activities. The header text comes from the type alone, and every
     * SarType value has a label.
     */
    class ActivitiesAndHeaders(val activityType: SarType, val activities: Map<ActivityId, ActivityCharacteristic>) {
        var header: String =
                when (activityType) {
                    SarType.Surveillance -> "Surveillance Activities"
                    SarType.Logistical -> "Logistical Activities"
                    SarType.Criminal -> "Criminal Activities"
                    SarType.School -> "School Safety Activities"
                    SarType.ViolentExtremism -> "Violent Extremism Activities"
                    SarType.Uas -> "UAS Activities"
                }

        /**
         * Snapshot of the entries, in the map's iteration order, so children can be read by
         * position.
         */
        private val activitiesList = Lists.newArrayList(activities.entries)

        fun getActivityAtIndex(location: Int): Map.Entry<ActivityId, ActivityCharacteristic> = activitiesList[location]
    }

    /**
     * Each factory picks one FragmentBehavior and passes in the starting selection. Only
     * newInstance and newSchoolInstance are exposed as static methods to Java.
     */
    companion object {

        @JvmStatic
        fun newInstance(currentActivities: Map<ActivityId, Map<String, Int>>): ActivityFragment = ActivityFragment(FragmentBehavior.Default, currentActivities)
        fun newInstanceWithButtons(currentActivities: Map<ActivityId, Map<String, Int>>): ActivityFragment = ActivityFragment(FragmentBehavior.WithButtons, currentActivities)
        fun newUasInstance(currentActivities: Map<ActivityId, Map<String, Int>>): ActivityFragment = ActivityFragment(FragmentBehavior.Uas, currentActivities)

        @JvmStatic
        fun newSchoolInstance(currentActivities: Map<ActivityId, Map<String, Int>>): ActivityFragment = ActivityFragment(FragmentBehavior.School, currentActivities)
    }
}
