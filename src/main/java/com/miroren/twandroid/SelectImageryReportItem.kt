/*
 * Abstract actor report item titled "Imagery" that toggles and checks which visual items are
 * selected.
 */
package com.miroren.twandroid

import com.miroren.twandroid.report.uploadable.VisualItem

abstract class SelectImageryReportItem : IActorReportItem {
    abstract fun toggleImageSelection(visualItem: VisualItem)
    abstract fun isItemSelected(visualItem: VisualItem) : Boolean

    override val title : String = "Imagery"
}
