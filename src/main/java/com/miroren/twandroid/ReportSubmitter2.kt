/*
 * Sends an activity report to the server through TWAPI, either as a new submission or as an update
 * of an existing server record. Both paths follow the same order: fill in a missing site from the
 * server's site list, upload each attachment that has no server ID yet, serialize the report, then
 * call the submit or update endpoint. Each stage publishes progress of 0 and then 100. The
 * omitVideos flag is fixed per instance by the two factory functions and is passed both to the
 * attachment iteration and to the serializer. Attachments are streamed through a request body that
 * publishes per-attachment percentages, and a successful upload writes the returned attachment ID
 * back onto its uploadable.
 */
package com.miroren.twandroid

import android.content.Context

import com.miroren.twandroid.persisters.UserAccountSettingsPersisterImpl
import com.miroren.twandroid.report.ActivityReport
import com.miroren.twandroid.report.uploadable.Uploadable
import com.miroren.twandroid.report.uploadable.UploadableIterable
import com.miroren.twandroid.requests.PostReportData
import com.miroren.twandroid.requests.Progress
import com.miroren.twandroid.serializers.ReportSerializerRetrofit
import com.miroren.twandroid.twapi.ActivityReportResponse
import com.miroren.twandroid.twapi.SubmitActivityReportRequest
import com.miroren.twandroid.twapi.TWAPI
import com.miroren.twandroid.twapi.UpdateActivityReportRequest
import com.miroren.twandroid.twapi.framework.NetworkResponse
import com.miroren.twandroid.twapi.framework.getSuccessOrNull
import com.miroren.twandroid.twapi.models.ApiError

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import okio.BufferedSink

import timber.log.Timber

/**
 * The constructor is private, so instances come only from the companion factories, which choose
 * whether videos are left out.
 */
class ReportSubmitter2 private constructor(private val omitVideos: Boolean) {
    /**
     * UAS submissions are never school reports and always flatten a single-point route.
     */
    suspend fun submitUasReport(api: TWAPI, postData: PostReportData, publisher: IProgressPublisher<Progress>, context: Context?
        ): NetworkResponse<ActivityReportResponse, ApiError> = submitReport(api, postData, publisher, context, false, true)

    /**
     * Attachment failures are swallowed here, so the report is posted even if some attachments
     * still lack server IDs. The response is returned unchanged; copying the returned IDs onto the
     * report is done separately by applyServerIdsToReport.
     */
    suspend fun submitReport(api: TWAPI, postData: PostReportData, publisher: IProgressPublisher<Progress>, context: Context?, isSchoolReport: Boolean, flattenRouteIfSinglePoint: Boolean = false,
    ): NetworkResponse<ActivityReportResponse, ApiError> {
        val report = postData.report
        publisher.publish(Progress(Progress.ProgressType.SiteListType(), 0))
        // Runs before serialization so that a site chosen here, and its coordinates, end up in the
        // serialized report.
        ensureSiteIdAndLocationIntegrity(report, api)
        publisher.publish(Progress(Progress.ProgressType.SiteListType(), 100))


        // Without a Context the user counts as non-express, so attachments go to postAttachmentCo
        // rather than the community endpoint.
        val isExpressUser = if (context != null) {
            val persister = UserAccountSettingsPersisterImpl(context)
            persister.isExpressUser
        } else false

        // The catch wraps the whole loop, so one failing attachment stops the remaining uploads
        // but not the report submission.
        try { uploadAllAttachments(UploadableIterable(report, omitVideos), api, context, isExpressUser, publisher) }
        catch (e: Exception) { /* A failed attachment upload does not stop the report from being submitted. */ }
        val otherPublisher = publisher

        otherPublisher.publish(Progress(Progress.ProgressType.OtherReportType(), 0))
        val serializedReport = ReportSerializerRetrofit.serialize(report, postData.userInfo, isSchoolReport, omitVideos, flattenRouteIfSinglePoint)
        val request = SubmitActivityReportRequest(serializedReport)
        val res = api.submitReportCo(request)
        otherPublisher.publish(Progress(Progress.ProgressType.OtherReportType(), 100))
        // Waits 600 ms after publishing completion before returning the response.
        delay(600)
        return res
    }

    /**
     * Acts only when the report has no site. It takes the first site the server lists. If the
     * request fails or the list is null or empty, the report is left unchanged and no error is
     * raised.
     */
    private suspend fun ensureSiteIdAndLocationIntegrity(report: ActivityReport, api: TWAPI) {
        val siteWrapperNotSet = report.siteWrapper == null
        if (!siteWrapperNotSet) {
            return
        }
        val siteListRes = api.getSitesForCreatingReportsCo()
        val res = siteListRes.getSuccessOrNull()
        if (res != null) {
            val site = res.sites?.firstOrNull()
            if (site != null) {
                report.siteWrapper = site
                // Existing coordinates on the report are kept; only missing ones are taken from
                // the site.
                report.setLatLonIfNotSet(site.site.latitude, site.site.longitude)
            }
        }
    }

    suspend fun updateUasReport(
        api: TWAPI, postData: PostReportData,
        publisher: IProgressPublisher<Progress>,
        context: Context?
    ): NetworkResponse<ActivityReportResponse, ApiError> = updateReport(api, postData, publisher, context, false, true)

    /**
     * Unlike submitReport, an exception from an attachment upload propagates and aborts the
     * update. The existing record is identified by report.serverID.
     */
    suspend fun updateReport(api: TWAPI, postData: PostReportData, publisher: IProgressPublisher<Progress>, context: Context?, isSchoolReport: Boolean, flattenRouteIfSinglePoint: Boolean = false,
    ): NetworkResponse<ActivityReportResponse, ApiError> {
        val report = postData.report
        publisher.publish(Progress(Progress.ProgressType.SiteListType(), 0))
        ensureSiteIdAndLocationIntegrity(report, api)
        publisher.publish(Progress(Progress.ProgressType.SiteListType(), 100))

        val isExpressUser = if (context != null) {
            val persister = UserAccountSettingsPersisterImpl(context)
            persister.isExpressUser
        } else false

        uploadAllAttachments(UploadableIterable(report, omitVideos), api, context, isExpressUser, publisher)
        val otherPublisher = publisher

        otherPublisher.publish(Progress(Progress.ProgressType.OtherReportType(), 0))
        val serializedReport = ReportSerializerRetrofit.serialize(report, postData.userInfo, isSchoolReport, omitVideos, flattenRouteIfSinglePoint)
        val reportID = report.serverID
        val request = UpdateActivityReportRequest(serializedReport, reportID)
        val res = api.updateReportCo(request)
        otherPublisher.publish(Progress(Progress.ProgressType.OtherReportType(), 100))

        return res
    }

    companion object {
        fun reportSubmitter(): ReportSubmitter2 {
            return ReportSubmitter2(false)
        }

        fun reportSubmitterOmittingVideos(): ReportSubmitter2 {
            return ReportSubmitter2(true)
        }

        /**
         * Each uploadable gets the progress type AttachmentType(i). One that already has a server
         * ID still publishes 0 before it is skipped.
         */
        suspend fun uploadAllAttachments(uploadables: Iterable<Uploadable>, api: TWAPI, context: Context?, isExpressUser: Boolean = false, publisher: IProgressPublisher<Progress>) {
            // Each file is sent as a raw multipart/form-data part
            var i = 0
            for (uploadable in uploadables) {
                val progressType = Progress.ProgressType.AttachmentType(i)
                publisher.publish(Progress(progressType, 0))

                if (uploadable.serverID != null) {
                    // No need to attempt upload. It already exists on the server
                    continue
                }

                // A Context is required whenever an attachment actually needs uploading.
                val file = uploadable.getFile(context!!)
                val requestFile = getRequestBody(publisher, progressType, file, uploadable.contentType)
                val body = MultipartBody.Part.createFormData(FORM_FIELD_NAME, uploadable.formName, requestFile)
                // The network call runs on the IO dispatcher. The result is a map keyed by the
                // form field name, so the same constant is used to read the entry back.
                val uploadRes = withContext(Dispatchers.IO) {
                    if (isExpressUser) api.postCommunityAttachmentCo(body)[FORM_FIELD_NAME]
                    else api.postAttachmentCo(body)[FORM_FIELD_NAME]
                }
                // Only a 200 status records the ID. Otherwise serverID stays null, and a later
                // call will try that attachment again.
                if (uploadRes != null && uploadRes.StatusCode == 200) {
                    uploadable.serverID = uploadRes.AttachmentID
                }
                i++
            }
        }

        /**
         * Builds a body whose length is the file size and whose writeTo streams the file in
         * BUFFER_SIZE chunks, publishing progress as bytes are read.
         */
        private fun getRequestBody(publisher: IProgressPublisher<Progress>, progressType: Progress.ProgressType, file: File, contentType: MediaType?): RequestBody
                /* For progress reporting */
        = object : RequestBody() {
            override fun contentType(): MediaType? {
                return contentType
            }

            @Throws(IOException::class)
            override fun contentLength(): Long {
                return file.length()
            }

            @Throws(IOException::class)
            override fun writeTo(sink: BufferedSink) {
                val b = ByteArray(BUFFER_SIZE)
                val `in`: InputStream = FileInputStream(file)
                var read: Int
                var uploaded = 0L
                try {
                    while (`in`.read(b).also { read = it } != -1) {
                        uploaded += read.toLong()
                        Timber.d("Transferred attachment bytes: $uploaded")
                        // Progress is cumulative and is published before each chunk is written.
                        // For example, a 10000-byte file reports 40 after 4096 bytes, 81 after
                        // 8192 bytes and 100 after 10000 bytes.
                        val progressPercent = (100 * uploaded / contentLength()).toInt()
                        publisher.publish(Progress(progressType, progressPercent))
                        sink.write(b, 0, read)
                    }
                } finally {
                    // Closes the file even if reading or writing throws.
                    `in`.close()
                }
            }
        }
        private const val BUFFER_SIZE = 4096
        private const val FORM_FIELD_NAME = "file1"

        /**
         * Copies the server IDs from [result] onto the report and, in list order, onto its people and vehicles.
         */
        @JvmStatic
        fun applyServerIdsToReport(report: ActivityReport, result: ActivityReportResponse) {
            report.serverID = result.reportID
            // Position i in personIDs maps to getPerson(i), so the report must hold at least as
            // many people as there are returned IDs; vehicles follow the same rule.
            result.personIDs.forEachIndexed { i, s ->
                val person = report.getPerson(i)
                person.serverID = s
            }
            result.vehicleIDs.forEachIndexed { i, s ->
                val vehicle = report.getVehicle(i)
                vehicle.serverID = s
            }
        }
    }
}
