/*
 * Shows or hides the test-server banner on one screen, choosing by BuildConfig.DEBUG and showing
 * the build's server URL.
 */
package com.miroren.twandroid

import android.app.Activity
import android.view.View
import android.widget.TextView

/**
 * Fills the serverWarning view of the given screen: a debug build, which talks to a test server,
 * shows the warning; a release build hides it.
 */
class ServerWarning(private val activity: Activity) {

    init {
        DaggerHelper.getModule().inject(this)
    }

    /**
     * Must run after the screen's content view is set; a screen without the view is left alone.
     */
    fun showServerWarning() {
        val warning = activity.findViewById<TextView>(R.id.serverWarning) ?: return
        if (BuildConfig.DEBUG) {
            warning.text = "Test server: ${BuildConfig.SERVER_URL}"
            warning.visibility = View.VISIBLE
        } else {
            // GONE rather than the layout's own setting, so in release builds the banner takes no
            // space even if the layout shows it.
            warning.visibility = View.GONE
        }
    }
}
