/*
 * Checks the yes/no question inside the inflated issue-alert layout. Each button click reports one
 * TriState to the change listener, and clicking the already chosen No a second time reports
 * Unanswered, so the three clicks yield Yes, No, Unanswered in that order.
 */
package com.miroren.twandroid.activity

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import com.miroren.twandroid.AppTest
import com.miroren.twandroid.R
import com.miroren.twandroid.databinding.ActivityIssueAlertBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** A yes/no question as the issue alert's layout holds it. */
class YesNoQuestionViewTest : AppTest() {
    @Test
    fun eachClickTellsTheListenersOnce() {
        // The context wraps the application in AppTheme, so the layout inflates with the theme's
        // attributes even though no activity is running.
        val question = ActivityIssueAlertBinding.inflate(LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))).questionActiveThreat
        val heard = mutableListOf<TriState>()
        question.addOnChangeListener { heard += it }
        question.findViewById<View>(R.id.buttonYes).performClick()
        question.findViewById<View>(R.id.buttonNo).performClick()
        question.findViewById<View>(R.id.buttonNo).performClick()
        assertEquals(listOf(TriState.Yes, TriState.No, TriState.Unanswered), heard)
    }
}
