/*
 * Tests PinCreateActivity, opened through its normal intent or its reset intent. The create helper
 * fills the current PIN and both new-PIN fields, presses create and returns the message of the
 * newest dialog. PinManager is then read to check what was stored. When a PIN already exists, the
 * normal intent asks for it. The reset intent does not.
 */
package com.miroren.twandroid.session

import android.app.Activity
import android.content.DialogInterface.BUTTON_NEUTRAL
import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import com.miroren.twandroid.AppTest
import com.miroren.twandroid.PinManager
import com.miroren.twandroid.activity.PinCreateActivity
import com.miroren.twandroid.databinding.ActivityPinCreateBinding
import com.miroren.twandroid.settle
import com.miroren.twandroid.start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** PinCreateActivity opened by its intents: a new PIN with each rule, and a change of the PIN. */
class PinCreateTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(reset: Boolean = false): Pair<Activity, ActivityPinCreateBinding> {
        // The reset intent selects the variant without a current-PIN check. The binding is
        // attached to the view that the started activity already shows.
        val activity = start(if (reset) PinCreateActivity.newResetPinIntent(app) else PinCreateActivity.newIntent(app))
        return activity to ActivityPinCreateBinding.bind(activity.contentRoot)
    }

    /** Fills the fields, presses create and returns the message shown. */
    private fun ActivityPinCreateBinding.create(pin1: String, pin2: String = pin1, current: String = ""): String {
        // The current PIN is set even when its field is hidden. The empty default stands for no
        // entry.
        editCurrentPin.setText(current)
        editPin1.setText(pin1)
        editPin2.setText(pin2)
        buttonCreatePin.performClick()
        // The 100 ms settle lets the activity show its dialog before the message is read.
        settle(100)
        return latestDialog().message
    }

    @Test
    fun newPinIsRefusedByEachRuleThenSet() {
        val (activity, pin) = open()
        assertEquals(View.GONE, pin.editCurrentPin.visibility)
        // Each PIN breaks exactly one rule. "258" has 3 digits, the pair differs in its last
        // digit, 7777 repeats a single digit and 3456 is an ascending run.
        assertEquals("Your PIN must have exactly 4 digits.", pin.create("258"))
        assertEquals("The two PINs you entered do not match.", pin.create("2580", "2581"))
        assertEquals("Your PIN cannot use the same digit four times, such as 7777.", pin.create("7777"))
        assertEquals("Your PIN cannot be a run of ascending digits, such as 1234.", pin.create("3456"))
        // None of the refused attempts stored a PIN.
        assertFalse(PinManager(app).hasPinSet())

        assertEquals("Your PIN has been set.", pin.create("2580"))
        // Acknowledging success finishes the activity with RESULT_OK for its caller.
        latestDialog().press(BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(PinManager(app).checkPin("2580"))
    }

    @Test
    fun changingThePinNeedsTheCurrentOneUnlessReset() {
        PinManager(app).setPin("2580")
        val (activity, pin) = open()
        // A PIN is already set, so the normal intent shows the current-PIN field.
        assertEquals(View.VISIBLE, pin.editCurrentPin.visibility)
        assertEquals("The current PIN you entered is not correct.", pin.create("1397", current = "1111"))
        // The neutral button only dismisses the error. The activity stays open for another
        // attempt.
        latestDialog().press(BUTTON_NEUTRAL)
        assertFalse(activity.isFinishing)
        assertEquals("Your PIN has been changed.", pin.create("1397", current = "2580"))
        assertTrue(PinManager(app).checkPin("1397"))

        // The reset intent hides the current-PIN field and replaces the stored PIN without it.
        val (_, reset) = open(reset = true)
        assertEquals(View.GONE, reset.editCurrentPin.visibility)
        assertEquals("Your PIN has been set.", reset.create("8642"))
        assertTrue(PinManager(app).checkPin("8642"))
    }
}
