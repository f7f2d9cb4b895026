/*
 * Test helpers that drive the report wizard through its real views. openWizardFromLauncher goes
 * from the launcher through the title screen; Wizard.start builds the activity from an intent with
 * Robolectric's controller and waits for the server's sites. Every Wizard method returns the same
 * Wizard, so a test chains choices, typing, Next and menu picks. Each step runs the main looper
 * afterwards so the pager and fragments update before the next read. Rows are matched by labelOf
 * on the adapter's items rather than by view text, and any AdapterView with an adapter counts,
 * spinners included.
 */
package com.miroren.twandroid.wizard

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.miroren.twandroid.R
import com.miroren.twandroid.activity.CreateReportActivity
import com.miroren.twandroid.activity.TitleActivity
import com.miroren.twandroid.followStarts
import com.miroren.twandroid.launchApp
import com.miroren.twandroid.nextStartedIntent
import com.miroren.twandroid.report.activity.ActivityCharacteristic
import com.miroren.twandroid.settle
import com.miroren.twandroid.twapi.SiteWrapper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Runs the main looper's due work (the views' and fragments' posts). */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** From the launcher to the title screen, then "Start a report": the wizard, with its sites loaded. */
fun openWizardFromLauncher(): Wizard {
    // The create-report click records the wizard's start intent instead of launching it, so
    // Wizard.start has to build the activity from that intent.
    val title = followStarts(launchApp()) as TitleActivity
    title.findViewById<View>(R.id.btn_create_report).performClick()
    return Wizard.start(nextStartedIntent()!!)
}

/** Drives the report wizard through its views as a user does. */
class Wizard(val controller: ActivityController<CreateReportActivity>) {
    /**
     * Read from the controller on every call, so after controller.recreate() every getter sees the
     * new activity.
     */
    val activity: CreateReportActivity get() = controller.get()
    val pager: ViewPager get() = activity.findViewById(R.id.main_view_pager)
    val report get() = activity.report
    /**
     * For a position that already has a fragment, instantiateItem returns that fragment, which
     * makes this the page on screen.
     */
    val page: Fragment get() = (pager.adapter as FragmentStatePagerAdapter).instantiateItem(pager, pager.currentItem) as Fragment
    val title: String get() = activity.findViewById<TextView>(R.id.custom_title_text).text.toString()
    /**
     * Next is disabled on the review page while a required answer is missing, which is how the
     * tests see the wizard held back.
     */
    val nextEnabled: Boolean get() = activity.findViewById<View>(R.id.next_button).isEnabled

    fun next() = click(R.id.next_button)
    fun previous() = click(R.id.previous_button)
    /**
     * idle runs the click's posted work, so the pager has moved before the caller reads title or
     * page.
     */
    private fun click(id: Int) = apply { activity.findViewById<View>(id).performClick(); idle() }

    /** Presses Next until the page with this title shows. */
    fun nextTo(pageTitle: String) = apply {
        // return@apply leaves the whole call as soon as the title matches, and the current page is
        // checked before the first press. After 40 presses error throws IllegalStateException,
        // with the title reached in the message.
        repeat(40) { if (title == pageTitle) return@apply; next() }
        error("No page \"$pageTitle\"; at \"$title\"")
    }

    /** Taps the row with this label in the current page's lists (a choice moves the wizard on). */
    fun choose(label: String) = apply {
        val root = page.requireView()
        // A local function, so the search runs again on each check by settle while the page's
        // adapters are still being filled.
        fun find() = lists(root).firstOrNull { l -> (0 until l.adapter.count).any { labelOf(l.adapter.getItem(it)) == label } }
        settle { find() != null }
        // The failure message lists every label of every list on the page, one inner list per
        // adapter, so a typo shows next to what was offered.
        val list = find() ?: error("No \"$label\" on \"$title\" in " + lists(root).map { l -> (0 until l.adapter.count).map { labelOf(l.adapter.getItem(it)) } })
        val at = (0 until list.adapter.count).first { labelOf(list.adapter.getItem(it)) == label }
        // Passes the adapter's own item id, so listeners that read the id get the real one and not
        // the position.
        list.performItemClick(list.adapter.getView(at, null, list), at, list.adapter.getItemId(at))
        idle()
    }

    /** Taps the row at this position of the current page's list. */
    fun tapRow(at: Int) = apply {
        // Takes the first list in depth-first order; a page with several lists is only reachable
        // at its first one.
        val list = lists(page.requireView()).first()
        list.performItemClick(list.adapter.getView(at, null, list), at, list.adapter.getItemId(at))
        idle()
    }

    /** Types into the page's text field with this id (the first one when none is given). */
    fun type(text: String, id: Int = 0) = apply {
        // An id of 0 selects the first EditText found depth-first under the page's root.
        val field = if (id != 0) page.requireView().findViewById(id) else views(page.requireView()).filterIsInstance<EditText>().first()
        field.setText(text)
        idle()
    }

    /** Picks a toolbar menu item (summary, delete). */
    fun menu(id: Int) = apply {
        // performIdentifierAction runs the item's handler as if the user had picked it, without
        // opening the menu.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
        idle()
    }

    /** On the photos page, adds a picture from the gallery: the picker's answer is a content URI the app reads. */
    fun addPhotoFromGallery(bytes: ByteArray = byteArrayOf(-1, -40, -1, -32, 1, 2, 3)) = apply {
        choose("Add From Gallery")
        // The gallery picker is started for a result; its intent is needed below to address the
        // reply.
        val started = shadowOf(activity).nextStartedActivityForResult
        // The same start is also queued as a plain started activity; taking it here keeps a later
        // read of the next started intent from returning the picker.
        shadowOf(activity).nextStartedActivity
        // The name includes the current photo count, so each added photo gets its own URI; with
        // one photo already added, the next is photo1.jpg.
        val uri = android.net.Uri.parse("content://gallery/photo${report.photoCount}.jpg")
        // The content resolver now opens these bytes for the URI, as it would for a gallery file.
        shadowOf(activity.contentResolver).registerInputStream(uri, bytes.inputStream())
        // Counted before the reply is delivered so the wait below sees the new photo and not one
        // already there.
        val photos = report.photoCount
        shadowOf(activity).receiveResult(started.intent, android.app.Activity.RESULT_OK, Intent().setData(uri))
        // The app reads and stores the picture after the reply, so the photo count only grows
        // later.
        settle { report.photoCount > photos }
    }

    /** On the review page, taps the row with this title: the wizard goes to that step. */
    fun reviewCell(cellTitle: String) = choose(cellTitle)

    /** The answers a report needs (site, an activity, narrative, suspiciousness, concealment, social media, contact details), ending on the review page. */
    fun fillRequired(site: String, activity: String? = "Photography") = apply {
        // Choosing the site row already moves the wizard on. A null activity leaves the activity
        // step unanswered, for drafts whose route already carries one.
        choose(site).next()
        if (activity != null) choose(activity)
        nextTo("Narrative").type("Someone photographed the gate.").next()
            .choose("Somewhat Suspicious").choose("No").choose("None")
        contactDetails().next()
    }

    fun contactDetails() = apply {
        // Each field is typed into by its id on the contact page.
        type("Jane Roe", R.id.textName).type("555-0100", R.id.textTelephone).type("1 Main St", R.id.textAddress).type("Arlington", R.id.textCity)
        // Picks the spinner's entry at position 1 instead of the one it starts on.
        page.requireView().findViewById<android.widget.Spinner>(R.id.spnStateID).setSelection(1)
        idle()
    }

    /** Reads the review page's rows as title to detail. */
    fun reviewRows(): Map<String, String?> = activity.reviewCells.associate { it.title to it.detail }

    companion object {
        /** Starts the wizard from its intent and waits until the server's sites and permissions are loaded. */
        fun start(intent: Intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), CreateReportActivity::class.java)): Wizard {
            // setup() takes the activity through create, start, post-create, resume and visible,
            // as a real launch does.
            val wizard = Wizard(Robolectric.buildActivity(CreateReportActivity::class.java, intent).setup())
            // Sites arrive asynchronously; idle then runs the views' posts that follow the load.
            settle { wizard.activity.wizardData.sites.isNotEmpty() }
            idle()
            return wizard
        }

        /**
         * Pre-order: the view itself comes first, then each child's subtree in child order.
         */
        fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        /**
         * Only AdapterViews that already have an adapter count, so a list still being set up is
         * skipped until its adapter is set.
         */
        private fun lists(v: View) = views(v).filterIsInstance<AdapterView<*>>().filter { it.adapter != null }
        /**
         * A map entry is labelled by its value, sites by their name and activities by their name.
         * A null item gives a null label, which never equals a real one.
         */
        fun labelOf(item: Any?): String? = when (item) {
            is Map.Entry<*, *> -> labelOf(item.value)
            is SiteWrapper -> item.site.name
            is ActivityCharacteristic -> item.name
            is com.miroren.twandroid.SummaryText<*> -> item.title
            else -> item?.toString()
        }
    }
}

/** The alert dialog that shows last (the app's are androidx.appcompat ones). */
fun latestDialog() = org.robolectric.shadows.ShadowDialog.getLatestDialog() as AlertDialog

/**
 * idle lets the button's listener and anything it posts finish before the test reads the outcome.
 */
fun AlertDialog.click(which: Int) = getButton(which).performClick().also { idle() }
/**
 * The !! throws if the dialog has no title view, so the assertion fails loudly instead of
 * comparing against null.
 */
fun AlertDialog.titleText() = findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()
fun AlertDialog.messageText() = findViewById<TextView>(android.R.id.message)!!.text.toString()
