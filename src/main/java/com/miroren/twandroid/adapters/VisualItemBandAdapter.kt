/*
 * Feeds a RecyclerView strip of photo and video thumbnails for an activity report. A caller picks
 * items through the companion helpers and hands them to setVisibleItems. Binding is delegated to
 * VisualItemViewHolder, and taps go to the hosting WizardActivity if it is still alive.
 */
package com.miroren.twandroid.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.miroren.twandroid.R
import com.miroren.twandroid.WizardActivity
import com.miroren.twandroid.report.ActivityReport
import com.miroren.twandroid.report.IPrint
import com.miroren.twandroid.report.uploadable.Photo
import com.miroren.twandroid.report.uploadable.Video
import com.miroren.twandroid.report.uploadable.VisualItem
import java.lang.ref.WeakReference

class VisualItemBandAdapter(activity: Activity, val report: ActivityReport) : RecyclerView.Adapter<VisualItemViewHolder>() {
    /**
     * Held weakly so the adapter does not keep the activity alive; a tap after the activity is
     * gone, or under a host that is not a WizardActivity, does nothing.
     */
    private val activityWeakRef: WeakReference<Activity> = WeakReference(activity)

    /**
     * Only setVisibleItems changes this list.
     */
    private val visualItems: MutableList<VisualItem> = mutableListOf()

    companion object {
        @JvmStatic
        fun visualItemsForReport(report: ActivityReport): List<VisualItem> {
            return report.visualItems
        }

        @JvmStatic
        fun visualItemsForActor(report: ActivityReport, actor: IPrint): List<VisualItem> {
            // Keeps report order and drops items that are neither Photo nor Video, plus any the
            // actor does not hold.
            return report.visualItems.filter { visualItem ->
                (visualItem is Photo && actor.hasPhoto(visualItem)) ||
                        (visualItem is Video && actor.hasVideo(visualItem))
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisualItemViewHolder {
        // 0 = photo, 1 = video
        return when (viewType) {
            0,
            1 -> {
                // Both types share one layout and differ only in the play button set in
                // onBindViewHolder.
                VisualItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.photo_band_image, parent, false
                    )
                )
            }
            else -> {
                throw IllegalStateException("cannot create ViewHolder, type not understood")
            }
        }
    }

    override fun onBindViewHolder(holder: VisualItemViewHolder, position: Int) {
        // The lambda ignores its argument and reads visualItems at the bound position when the tap
        // happens.
        holder.bindView(visualItems[position], position) { _ -> (activityWeakRef.get() as? WizardActivity)?.photoBandItemClicked(visualItems[position]) }
        when (getItemViewType(position)) {
            0 -> {
                holder.itemView.findViewById<ImageView>(R.id.btn_play).visibility = View.GONE
            }
            1 -> {
                holder.itemView.findViewById<ImageView>(R.id.btn_play).visibility = View.VISIBLE
            }
            else -> {
                throw IllegalStateException("cannot create ViewHolder, type not understood")
            }
        }
    }

    /**
     * The type comes from the item itself, so any value other than 0 or 1 throws in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = visualItems[position].type()

    override fun getItemCount(): Int = visualItems.size

    fun setVisibleItems(items: List<VisualItem>) {
        // Skips the refresh when the sizes match and every current item is in the new list. For
        // example, current [a, b] and new [b, a] give sizes 2 and 2 and an intersection of 2, so
        // the old order stays.
        if(items.size != visualItems.size || visualItems.intersect(items).size != visualItems.size) {
            visualItems.clear()
            visualItems.addAll(items)
            notifyDataSetChanged()
        }
    }
}
