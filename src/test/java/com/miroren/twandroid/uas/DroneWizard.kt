/*
 * Starts the app from the launcher, presses Create Report and builds the wizard activity from the
 * intent that click starts, then waits until sites have loaded. The other members read the current
 * page, its title and the report through the controller, and press Next, Previous, list rows and
 * text fields. Each press is followed by settle, so the page has updated before the next step. A
 * row is found by the first non-blank text in the view its adapter builds.
 */
package com.miroren.twandroid.uas

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.miroren.twandroid.R
import com.miroren.twandroid.activity.CreateReportActivity
import com.miroren.twandroid.followStarts
import com.miroren.twandroid.launchApp
import com.miroren.twandroid.nextStartedIntent
import com.miroren.twandroid.settle
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The report wizard, started from the launcher and driven page by page as a user would. */
class DroneWizard {
    val controller: ActivityController<CreateReportActivity>
    val activity: CreateReportActivity get() = controller.get()

    init {
        followStarts(launchApp()).findViewById<View>(R.id.btn_create_report).performClick()
        // setup takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(CreateReportActivity::class.java, nextStartedIntent()!!).setup()
        settle(2000) { activity.wizardData.sites.isNotEmpty() }
    }

    val report get() = activity.report
    private val pager: ViewPager get() = activity.findViewById(R.id.main_view_pager)
    /**
     * For a position it already holds, FragmentStatePagerAdapter.instantiateItem returns the
     * existing fragment, so this gives the page on screen.
     */
    val page: Fragment get() = (pager.adapter as FragmentStatePagerAdapter).instantiateItem(pager, pager.currentItem) as Fragment
    val title: String get() = activity.findViewById<TextView>(R.id.custom_title_text).text.toString()

    fun next() = activity.findViewById<View>(R.id.next_button).performClick().also { settle(200) }
    fun previous() = activity.findViewById<View>(R.id.previous_button).performClick().also { settle(200) }

    /** Presses Next, answering nothing, until the page with this title. */
    fun skipTo(title: String) {
        // At most 30 presses; the test fails if the title never matches.
        repeat(30) { if (this.title == title) return; next() }
        fail("No page \"$title\"; at \"${this.title}\"")
    }

    /** Taps the row of a list on the page (or in a view given) that shows this text. */
    fun tap(text: String, within: View = page.requireView()) {
        // Uses the first list on the page that has a row with this text; fail throws, so the
        // return is never reached.
        val list = lists(within).firstOrNull { list -> (0 until list.count).any { rowText(list, it) == text } }
            ?: return fail("No row \"$text\" on \"$title\"")
        val row = (0 until list.count).first { rowText(list, it) == text }
        // A fresh row view from the adapter is passed in as the clicked view.
        list.performItemClick(list.adapter.getView(row, null, list), row, row.toLong())
        settle(200)
    }

    fun type(id: Int, text: String) = page.requireView().findViewById<EditText>(id).setText(text)

    private fun rowText(list: ListView, row: Int) = texts(list.adapter.getView(row, null, list)).firstOrNull { it.isNotBlank() }

    /**
     * Walks the tree depth-first, so lists come back in layout order.
     */
    private fun lists(view: View): List<ListView> = when (view) {
        is ListView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
