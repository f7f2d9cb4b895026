/*
 * Shows the start screen of the reporting flow and routes the user either into creating a report
 * or into help pages. On creation it injects its dependencies, drops the session's auth token,
 * inflates the layout, shows the server warning, and connects a progress subscriber to a subject
 * of in-progress flags. Starting a report first runs reauthenticate, which pushes true into that
 * subject on subscribe and false on each notification, then either proceeds or finishes the
 * activity. Both help buttons open ReportHelpActivity under SHOW_HELP, and its result can lead
 * into the same proceedToCreateReport path.
 */
package com.miroren.twandroid.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.miroren.twandroid.AppBehaviorDetails
import com.miroren.twandroid.AppConfig
import com.miroren.twandroid.DaggerHelper
import com.miroren.twandroid.ITWGlobals
import com.miroren.twandroid.ProgressDialogSubscriber
import com.miroren.twandroid.R
import com.miroren.twandroid.ReportPersister
import com.miroren.twandroid.ServerWarning
import com.miroren.twandroid.databinding.ActivityTitleBinding
import com.miroren.twandroid.rxUtils.subscribeUsing
import com.miroren.twandroid.twapi.TWAuthApi

import javax.inject.Inject

import rx.subjects.PublishSubject

open class TitleActivity : AppCompatActivity() {

    @Inject lateinit var authApi: TWAuthApi
    @Inject lateinit var appBehavior: AppBehaviorDetails
    @Inject lateinit var session: ITWGlobals
    /**
     * Emits true while a reauthentication request is running and false otherwise; the progress
     * subscriber attached in onCreate listens to it.
     */
    private val requestInProgressSubject = PublishSubject.create<Boolean>()
    protected lateinit var binding: ActivityTitleBinding

    companion object {
        private const val SHOW_HELP = 2
        const val PROCEED_TO_CREATE_REPORT = 3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerHelper.getModule().inject(this)
        // Any token held from earlier is discarded here, so starting a report has to obtain a new
        // one through reauthenticate.
        session.invalidateAuthToken()

        binding = ActivityTitleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ServerWarning(this).showServerWarning()

        findViewById<Toolbar>(R.id.toolbar)?.let {
            setSupportActionBar(it)
            // The title is blanked only for the Iwatch Texas configuration; other builds keep the
            // default title.
            if (AppConfig.isIwatchTexasApp) supportActionBar?.title = ""
        }

        findViewById<TextView>(R.id.textView)?.apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = Html.fromHtml(getString(R.string.title_page_text))
        }

        // startWith(false) gives the subscriber an idle state before the first click pushes any
        // value.
        requestInProgressSubject
                .startWith(false)
                .subscribe(ProgressDialogSubscriber(this, getString(R.string.standby)))
    }

    open fun startReportClicked(view: View) {
        appBehavior.reauthenticate(session)
                .doOnSubscribe { requestInProgressSubject.onNext(true) }
                .doOnEach { requestInProgressSubject.onNext(false) }
                .subscribeUsing({ proceedToCreateReport() }, { finish() })
    }

    fun goodReportClicked(view: View) {
        val intent = Intent(this, ReportHelpActivity::class.java)
        intent.putExtra(ReportHelpActivity.REPORT_HELP_TYPE_KEY, ReportHelpActivity.WHAT_MAKES_A_GOOD_REPORT)
        startActivityForResult(intent, SHOW_HELP)
    }

    fun whatToReportClicked(view: View) {
        val intent = Intent(this, ReportHelpActivity::class.java)
        intent.putExtra(ReportHelpActivity.REPORT_HELP_TYPE_KEY, ReportHelpActivity.WHAT_SHOULD_I_REPORT)
        startActivityForResult(intent, SHOW_HELP)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A help screen that returns PROCEED_TO_CREATE_REPORT goes straight into the wizard; any
        // other request or result is passed to the superclass.
        if (requestCode == SHOW_HELP && resultCode == PROCEED_TO_CREATE_REPORT) {
            proceedToCreateReport()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    protected open fun proceedToCreateReport() {
        val persister = ReportPersister(applicationContext)
        // The stored report is cleared only after its initial submission has succeeded, so an
        // unsent report is still there when the wizard opens.
        if (persister.get().hasInitialReportBeenSuccessfullySubmitted())
            persister.clear()

        CreateReportActivity.goToWizardStart(this)
    }
}
