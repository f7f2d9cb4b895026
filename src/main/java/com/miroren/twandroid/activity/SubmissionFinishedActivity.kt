/*
 * Confirmation screen shown after a report is submitted. It clears the cached report when created
 * and offers two ways on: start a new report or go to the main screen. Back sends the task to the
 * background so it doesn't return into the finished wizard.
 */
package com.miroren.twandroid.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.miroren.twandroid.AppBehaviorDetails
import com.miroren.twandroid.DaggerHelper
import com.miroren.twandroid.R
import com.miroren.twandroid.ReportPersister

import javax.inject.Inject

open class SubmissionFinishedActivity : AppCompatActivity() {
    @Inject lateinit var appBehavior: AppBehaviorDetails

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerHelper.getModule().inject(this)
        setContentView(R.layout.activity_submission_finished)

        // clear cached report
        ReportPersister(this).clear()
    }

    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    /**
     * The View parameter matches the form of an XML onClick handler.
     */
    fun onStartNewReportClicked(view: View) {
        CreateReportActivity.goToWizardStart(this)
    }

    fun onDoneClicked(view: View) {
        startActivity(appBehavior.getMainActivityIntent(this))
    }

    companion object {

        /**
         * Plain intent with no flags, unlike the task-clearing intents built at startup.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, SubmissionFinishedActivity::class.java)
        }
    }
}
