/*
 * Shows one visual item's preview image in the band and wires a tap on the whole row to the
 * adapter's click action.
 */
package com.miroren.twandroid.adapters

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.miroren.twandroid.ImageUtils
import com.miroren.twandroid.R
import com.miroren.twandroid.report.uploadable.VisualItem

class VisualItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Looked up once per holder and reused each time the holder is rebound.
     */
    private val imageView: ImageView = itemView.findViewById(R.id.imageView)

    fun bindView(visualItem: VisualItem, position: Int, clickAction: ((Int) -> Unit)) {
        // 0 = photo, 1 = video
        when (visualItem.type()) {
            0,
            1 -> {
                itemView.setOnClickListener { clickAction(position) }
                ImageUtils.showPhoto(
                    imageView,
                    visualItem.getPreviewPhotoFilePath(imageView.context)
                )
            }
            else -> {
                // Replaces any listener left from an earlier bind of this recycled view, so taps
                // on an unknown type do nothing; no image is loaded.
                itemView.setOnClickListener { }
            }
        }
    }
}
