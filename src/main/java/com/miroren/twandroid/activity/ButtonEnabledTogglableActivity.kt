/*
 * Lets a page disable and re-enable its host screen's previous and next buttons, and move the
 * screen on by calling nextClicked.
 */
package com.miroren.twandroid.activity

import android.view.View

/**
 * A screen whose previous/next buttons a page can switch off while it works (e.g. during a
 * recording) and back on, and whose next step a page can trigger itself.
 */
interface ButtonEnabledTogglableActivity {
    fun enableNextAndPreviousButtons()
    fun disableNextAndPreviousButtons()
    fun nextClicked(view: View)
}
