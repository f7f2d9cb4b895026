/*
 * Binds one visual item of a selection report item to a list row, with an optional photo or video
 * label, the preview image loaded into imageView, and a toggle button. The button's checked state
 * and text are read from item.isItemSelected on every bind and after every toggle, so the row
 * holds no selection flag of its own. create() inflates the row layout, whose root must be this
 * class.
 */
package com.miroren.twandroid.fragment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.miroren.twandroid.ImageUtils
import com.miroren.twandroid.R
import com.miroren.twandroid.SelectImageryReportItem
import com.miroren.twandroid.report.uploadable.Video
import com.miroren.twandroid.report.uploadable.VisualItem

class SelectableImageViewGroup : ImageListItem {

	constructor(context: Context) : super(context)

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

	/**
	 * This is read only inside setVisualItem, so set it before binding; changing it later leaves
	 * an already bound row unchanged.
	 */
	var showTypeLabels: Boolean = false

	fun setVisualItem(item: SelectImageryReportItem, visualItem: VisualItem) {
		if (showTypeLabels) {
			this.setInfoText(if (visualItem is Video) R.string.imagery_adapter_label_video else R.string.imagery_adapter_label_photo)
		} else {
			this.hideInfoText()
		}

		// The lambda captures this call's item and visualItem, and after toggling it re-reads the
		// selection instead of flipping the button locally.
		this.setActionButtonClickListener({
			item.toggleImageSelection(visualItem)
			setButtonState(item.isItemSelected(visualItem))
		})

		ImageUtils.showPhoto(imageView, visualItem.getPreviewPhotoFilePath(imageView.context))
		setButtonState(item.isItemSelected(visualItem))
	}

	private fun setButtonState(isChecked: Boolean) {
		setActionButtonChecked(isChecked)
		this.setActionButtonText(if (isChecked) "UNSELECT" else "SELECT")
	}

	companion object {
		fun create(inflater: LayoutInflater, parent: ViewGroup?): SelectableImageViewGroup {
			val view: View = inflater.inflate(R.layout.fragment_actor_imagery_selection, parent, false)
			// The cast throws ClassCastException unless the layout's root element is a
			// SelectableImageViewGroup.
			return view as SelectableImageViewGroup
		}
	}
}
