/*
 * Tests the two-factor unlock screen and the EULA screen, each started from its own intent against
 * the server that AppTest provides. The unlock tests type a code, press submit, then check the
 * next started activity, the request the server saw and the state stored by TwoFactorAuthManager.
 * The EULA test checks the title and text shown and what pressing accept does to the same state.
 */
package com.miroren.twandroid.session

import android.widget.TextView
import com.miroren.twandroid.AppTest
import com.miroren.twandroid.R
import com.miroren.twandroid.TwoFactorAuthManager
import com.miroren.twandroid.TwoFactorAuthState
import com.miroren.twandroid.activity.EulaActivity
import com.miroren.twandroid.activity.StartApplicationActivity
import com.miroren.twandroid.activity.TitleActivity
import com.miroren.twandroid.activity.TwoFactorAuthActivity
import com.miroren.twandroid.databinding.ActivityTwoFactorAuthBinding
import com.miroren.twandroid.followStarts
import com.miroren.twandroid.nextStartedIntent
import com.miroren.twandroid.start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/**
 * The two-factor unlock and EULA screens, opened by their intents: nothing in this variant routes to
 * them, as its auth manager (AlwaysAuthorizedAuthManager) always reports the EULA agreed to.
 */
class TwoFactorAndEulaTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Binds the started activity's content root, so the PIN field and submit button are reached
     * through the generated binding.
     */
    private fun openUnlock() = ActivityTwoFactorAuthBinding.bind(start(TwoFactorAuthActivity.newIntent(app)).contentRoot)

    private fun ActivityTwoFactorAuthBinding.submit(code: String) {
        userPin.setText(code)
        submitButton.performClick()
    }

    @Test
    fun aVerifiedUnlockCodeRecordsThePinStepAndStartUpRoutesOn() {
        server.unlockCode = "482913"
        // The code is sent with surrounding spaces and still verifies.
        openUnlock().submit(" 482913 ")
        val next = nextStartedIntent()!!
        assertEquals(StartApplicationActivity::class.java.name, next.component!!.className)
        assertTrue("POST Auth/VerifyUnlockCode" in server.requests)
        assertEquals(TwoFactorAuthState.PIN_ENTERED, TwoFactorAuthManager(app).getAuthState())
        // Once the PIN step is recorded, following the starts from StartApplicationActivity must
        // end on TitleActivity.
        assertEquals(TitleActivity::class.java, followStarts(start(next)).javaClass)
    }

    @Test
    fun aWrongOrExpiredUnlockCodeIsRefused() {
        server.unlockCode = "482913"
        val unlock = openUnlock()
        unlock.submit("111111")
        assertEquals("The unlock code is not valid.", awaitAlert().message)
        server.unlockCodeExpired = true
        // The first alert is still the latest dialog, so it is passed as before and only the
        // expired-code alert can end the wait.
        val before = latestDialog()
        unlock.submit("482913")
        assertEquals("The unlock code has expired.", awaitAlert(before).message)
        // A 500 ms wait with no started activity shows neither code moved the screen on.
        assertNull(nextStartedIntent(500))
        assertEquals(TwoFactorAuthState.UNAUTHORIZED, TwoFactorAuthManager(app).getAuthState())
    }

    /**
     * acceptClicked assumes the configured auth manager is a TwoFactorAuthManager and, in its own
     * words, throws for any other type: with this variant's manager agreeing records nothing.
     */
    @Test
    fun eulaShowsTheLicenceAndAcceptingNeedsATwoFactorAuthManager() {
        val eula = start(EulaActivity.newIntent(app))
        assertEquals("End User License Agreement", eula.title)
        assertTrue(eula.findViewById<TextView>(R.id.eula_text).text.startsWith("iWatch Army End User License Agreement"))

        val thrown = runCatching { eula.findViewById<TextView>(R.id.accept_eula).performClick() }.exceptionOrNull()
        // The ClassCastException may arrive wrapped in another exception, so the whole cause chain
        // is searched.
        assertTrue(generateSequence(thrown) { it.cause }.any { it is ClassCastException })
        assertNull(nextStartedIntent(500))
        assertEquals(TwoFactorAuthState.UNAUTHORIZED, TwoFactorAuthManager(app).getAuthState())
    }
}
