/*
 * Offers a list of sites near a point for the report wizard, fetched from the server when the view
 * is created. The point is the report's own coordinates if they are set, else a recent device
 * location. With neither, an empty response is produced and locationDisabled is raised so the
 * parent tab fragment can warn the user. The response is kept in sitesFromServer and the list is
 * rebuilt from it through getReportItem, while a progress state covers the view until the request
 * ends either way.
 */
package com.miroren.twandroid.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miroren.twandroid.DaggerHelper
import com.miroren.twandroid.ITWFragment
import com.miroren.twandroid.MultipleChoiceReportItem
import com.miroren.twandroid.R
import com.miroren.twandroid.WizardActivity
import com.miroren.twandroid.WizardTaskData
import com.miroren.twandroid.activity.GingerbreadLastLocationFinder
import com.miroren.twandroid.rxUtils.allowReAuth
import com.miroren.twandroid.twapi.GetSitesForCreatingReportsNearPointRequest
import com.miroren.twandroid.twapi.GetSitesNearPointResponse
import com.miroren.twandroid.twapi.SiteWrapper
import com.miroren.twandroid.twapi.TWAuthApi
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class ChooseSiteByDistanceFragment : MultipleChoiceFragment<UUID, SiteWrapper>(), ITWFragment
{
    // Filled by the injection call in onCreateView, so it must not be read before that runs.
    @Inject lateinit var api:TWAuthApi

    // Stays null until a response arrives, and until then getReportItem offers no options.
    private var sitesFromServer: List<SiteWrapper>? = null
    // Written from getSitesByDistance, which runs on the io scheduler, and read by
    // ChooseSiteByNameOrDistanceFragment when the nearby tab is picked.
    var locationDisabled: Boolean = false
        private set

    override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?):View? {

        // Injection comes first because getSitesByDistance uses api.
        DaggerHelper.getModule().inject(this)

        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Cleared by requestTerminated after success and failure alike.
        setInProgress(view, true)
        (activity as? WizardActivity)?.wizardData?.let { wizardData ->

            //Pass a function that builds the request so allowReAuth can issue it again
            allowReAuth<GetSitesNearPointResponse>(requireActivity()) { getSitesByDistance(wizardData) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(this::requestTerminated)
                .subscribe(this::requestSucceeded, this::requestFailed)
        } ?: throw IllegalStateException("No Wizard Data Available")

        Timber.d("Got sites by distance request")

        return view
    }

    private fun getSitesByDistance(wizardData:WizardTaskData):Single<GetSitesNearPointResponse> {

        val report = wizardData.reportPersister.get()!!

        val locationFinder = GingerbreadLastLocationFinder(requireActivity().applicationContext)
        // Only fixes newer than five minutes before now are accepted.
        val lastKnownLocation = locationFinder.getLastBestLocation(10,
            System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(5L))

        // The report's stored point wins over the device fix, so a location already chosen in the
        // report is not replaced.
        return when {
            report.isLocationSet() -> {
                val request = GetSitesForCreatingReportsNearPointRequest(report.latitude!!, report.longitude!!)
                api.getSitesForCreatingReportsNearPoint(request)
            }
            lastKnownLocation != null -> {

                val request = GetSitesForCreatingReportsNearPointRequest(lastKnownLocation.latitude, lastKnownLocation.longitude)
                api.getSitesForCreatingReportsNearPoint(request)
            }
            else -> {

                locationDisabled = true
                Single.just(GetSitesNearPointResponse())
            }
        }
    }

    private fun requestTerminated() {
        setInProgress(view, false)
    }

    // Only logs, so the list keeps what it had; the progress state is still cleared by
    // doAfterTerminate.
    private fun requestFailed(throwable:Throwable?) {
        Timber.d(throwable, "Exception getting sites near point.")
    }

    private fun requestSucceeded(getSitesNearPointResponse:GetSitesNearPointResponse?) {
        sitesFromServer = getSitesNearPointResponse?.sites
        refreshListAdapter()
        Timber.d("Refreshed list adapter")
    }

    override fun getReportItem(wizardData:WizardTaskData):MultipleChoiceReportItem<UUID, SiteWrapper> {

        val report = wizardData.reportPersister.get()!!
        // associateBy keeps insertion order, and a repeated site id keeps the last entry.
        val hashMap = sitesFromServer?.associateBy ({ it.site.id}, { it }) ?: LinkedHashMap()

        return object : MultipleChoiceReportItem<UUID, SiteWrapper>(){
            override fun isSelected(key:UUID) = key == report.siteWrapper?.site?.id

            override fun setSelected(key:UUID) {
                // Looks the key up in wizardData.sites rather than in the server list, so a site
                // missing there leaves siteWrapper null.
                report.siteWrapper = wizardData.sites.firstOrNull { it.site.id == key }
                report.setLatLonDefaultFromSiteIfNotSet(report.siteWrapper)
            }

            override val options: Map<UUID, SiteWrapper>
                get() = hashMap

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.site_list_item
    }

}
