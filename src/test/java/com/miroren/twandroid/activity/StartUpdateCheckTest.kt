/*
 * Runs the whole start sequence for each upgrade state the server is set to report. Some tests
 * launch several times, so state that the app keeps in shared preferences between launches
 * matters. launch resets the dialog record, starts the launcher activity and pumps the looper
 * until either a dialog or a started activity appears. The tests then press dialog buttons and use
 * nextStartedIntent to see where the app went.
 */
package com.miroren.twandroid.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import com.miroren.twandroid.AppTest
import com.miroren.twandroid.BuildConfig
import com.miroren.twandroid.config.ForceNagState
import com.miroren.twandroid.launchApp
import com.miroren.twandroid.nextStartedIntent
import com.miroren.twandroid.settle
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The start-up update check: from the launcher, for each upgrade state the server hands out. */
class StartUpdateCheckTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    /** Launches the app; returns the update dialog it shows, or null when it goes straight on. */
    private fun launch(state: ForceNagState): AlertDialog? {
        server.upgradeState = state
        // Forgets the previous launch's dialog, so a null result means this launch showed none.
        ShadowAlertDialog.reset()
        launchApp()
        // Stops at whichever appears first. peek leaves the intent queued for nextStartedIntent to
        // take later.
        settle { ShadowAlertDialog.getLatestAlertDialog() != null || shadowOf(app).peekNextStartedActivity() != null }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    private fun click(dialog: AlertDialog, button: Int) = dialog.getButton(button).performClick()

    private fun wentOnToTitle() = assertEquals(TitleActivity::class.java.name, nextStartedIntent()?.component?.className)

    @Test
    fun mustUpdateShowsADialogThatCannotBeCancelledAndOpensTheStore() {
        val dialog = launch(ForceNagState.MUST)!!
        assertFalse(shadowOf(dialog).isCancelable)
        click(dialog, AlertDialog.BUTTON_POSITIVE)
        val store = nextStartedIntent()!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${BuildConfig.APPLICATION_ID}", store.dataString)
        // After the store opens nothing else starts, so the title screen is never reached. The
        // short wait keeps the check quick.
        assertNull(nextStartedIntent(500))
    }

    @Test
    fun shouldUpdateAsksAgainOnlyWhenEnoughDaysHavePassedSinceLater() {
        click(launch(ForceNagState.SHOULD)!!, AlertDialog.BUTTON_NEGATIVE)
        wentOnToTitle()
        // Right after Later, the same state shows no dialog.
        assertNull(launch(ForceNagState.SHOULD))
        wentOnToTitle()

        // Backdates the stored last-suggestion time by four days. Because a dialog then appears,
        // four days must reach the app's threshold.
        val fourDaysAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4)
        app.getSharedPreferences("TWGlobals", Context.MODE_PRIVATE).edit().putLong("last suggest request time", fourDaysAgo).commit()
        click(launch(ForceNagState.SHOULD)!!, AlertDialog.BUTTON_NEGATIVE)
        wentOnToTitle()
    }

    @Test
    fun updateAvailableIsShownOncePerVersion() {
        click(launch(ForceNagState.AVAILABLE)!!, AlertDialog.BUTTON_NEGATIVE)
        wentOnToTitle()
        // A second launch on the same version shows nothing.
        assertNull(launch(ForceNagState.AVAILABLE))
        wentOnToTitle()
    }

    @Test
    fun goesOnWithoutADialogWhenNoUpdateOrWhenTheConfigurationCannotBeFetched() {
        assertNull(launch(ForceNagState.NO))
        wentOnToTitle()
        server.appConfigAvailable = false
        // When the configuration cannot be fetched, even MUST shows no dialog.
        assertNull(launch(ForceNagState.MUST))
        wentOnToTitle()
        // Both launches requested the configuration, including the one that failed.
        assertEquals(2, server.requests.count { it == "GET Auth/GetAppConfig" })
    }
}
