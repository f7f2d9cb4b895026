/*
 * List adapter that shows each visual item of a report in a SelectableImageViewGroup, reusing a
 * recycled view when one is passed in. Every row gets the same SelectImageryReportItem and the
 * same label setting, and each position doubles as its item id.
 */
package com.miroren.twandroid.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.miroren.twandroid.R
import com.miroren.twandroid.SelectImageryReportItem
import com.miroren.twandroid.report.ActivityReport
import com.miroren.twandroid.report.uploadable.Photo
import com.miroren.twandroid.report.uploadable.Video
import com.miroren.twandroid.report.uploadable.VisualItem

import java.lang.ref.WeakReference

class SelectImagePagerAdapter(
    private val report: ActivityReport,
    private val item: SelectImageryReportItem,
    context: Context
): BaseAdapter () {

    /**
     * Type labels show only when the report holds both photos and videos; the value is fixed at
     * construction.
     */
    private val showTypeLabels = report.visualItems.any { it is Photo } &&
            report.visualItems.any { it is Video }
    /**
     * Held weakly; getView throws a NullPointerException if the context has been collected.
     */
    private val context = WeakReference(context)

    override fun getCount() = report.visualItems.size

    override fun getItem(position: Int): VisualItem = report.visualItems[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = context.get()!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view = convertView ?: inflater.inflate(R.layout.fragment_actor_imagery_selection, parent, false)

        // The cast assumes the inflated layout's root is a SelectableImageViewGroup.
        val group = view as SelectableImageViewGroup

        val item = getItem(position)
        group.showTypeLabels = showTypeLabels
        group.setVisualItem(this.item, item)

        return group
    }

    override fun getItemId(position: Int) =
        position.toLong()
}
