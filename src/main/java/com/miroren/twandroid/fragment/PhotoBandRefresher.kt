/*
 * Shows the activity's photo band, then refreshes its visual item entries, in that order.
 */
package com.miroren.twandroid.fragment

import com.miroren.twandroid.WizardActivity

internal class PhotoBandRefresher(private val activity: WizardActivity) {

    fun run() {
        activity.showPhotoBand()
        activity.refreshVisualItemBandItems()
    }
}
