/*
 * Sends an activity report to the server as blocking steps inside one Single. It picks a site when
 * the report has none, uploads attachments that lack a server ID, serializes the report, then
 * either submits it or updates the copy already on the server. Each phase publishes Progress of
 * its type at 0 and 100, and attachment uploads also report running byte progress from a streaming
 * RequestBody. Every network call inside is awaited with toBlocking, so the work occupies
 * whichever thread subscribes.
 */
package com.miroren.twandroid;

import android.content.Context;

import com.miroren.twandroid.persisters.UserAccountSettingsPersisterImpl;
import com.miroren.twandroid.report.ActivityReport;
import com.miroren.twandroid.report.uploadable.Uploadable;
import com.miroren.twandroid.report.uploadable.UploadableIterable;
import com.miroren.twandroid.requests.PostReportData;
import com.miroren.twandroid.requests.Progress;
import com.miroren.twandroid.serializers.ReportSerializerRetrofit;
import com.miroren.twandroid.twapi.ActivityReportResponse;
import com.miroren.twandroid.twapi.SiteWrapper;
import com.miroren.twandroid.twapi.SubmitActivityReportRequest;
import com.miroren.twandroid.twapi.SubmittedActivityReport;
import com.miroren.twandroid.twapi.TWAuthApi;
import com.miroren.twandroid.twapi.TWSarApi;
import com.miroren.twandroid.twapi.UpdateActivityReportRequest;
import com.miroren.twandroid.twapi.UploadResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.BufferedSink;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ReportSubmitter {
    public Single<ActivityReportResponse> submitReport(AppBehaviorDetails appBehaviorDetails, TWAuthApi auth, TWSarApi sarService, PostReportData reportData, IProgressPublisher<Progress> progressPublisher, Context context, boolean isCommunityApp, boolean reportExtra){
        // Nothing runs until the Single is subscribed, and each subscription repeats every step.
        return Single.create(subscriber -> {
                    ActivityReport report = reportData.getReport();
                    boolean isExpress = new UserAccountSettingsPersisterImpl(context).isExpressUser();
                    progressPublisher.publish(new Progress(Progress.ProgressType.SiteListType(), 0));
                    if (report.siteWrapper == null) {
                        // Use the first returned site as this report's site.
                        List<SiteWrapper> sites = auth.getSitesForCreatingReports(appBehaviorDetails.getExcludeNetworksFromGetSitesRequest()).toBlocking().value().getSites();
                        SiteWrapper siteWrapper = sites.get(0);
                        report.siteWrapper = siteWrapper;

                        // The chosen site's coordinates are offered to the report, with
                        // setLatLonIfNotSet deciding whether a location already on the report is
                        // kept.
                        report.setLatLonIfNotSet(siteWrapper.getSite().getLatitude(), siteWrapper.getSite().getLongitude());
                    }
                    progressPublisher.publish(new Progress(Progress.ProgressType.SiteListType(), 100));

                    // Uploads run before serialization, so server IDs set during upload are
                    // already on the uploadables when the report is serialized.
                    uploadAllAttachments(new UploadableIterable(report, false), sarService, context, isExpress, progressPublisher);

                    progressPublisher.publish(new Progress(Progress.ProgressType.OtherReportType(), 0));
                    SubmittedActivityReport submittedReport = ReportSerializerRetrofit.serialize(report, reportData.getUserInfo(), isCommunityApp, false, reportExtra);

                    ActivityReportResponse result;
                    // A report already accepted once is sent as an update carrying its server ID
                    // instead of a new submission.
                    if (report.hasInitialReportBeenSuccessfullySubmitted()) {
                        result = appBehaviorDetails
                                .updateReport(sarService, new UpdateActivityReportRequest(submittedReport, report.getServerID()))
                                .subscribeOn(Schedulers.newThread())
                                .toBlocking()
                                .value();
                    } else {
                        SubmitActivityReportRequest request = new SubmitActivityReportRequest(submittedReport);
                        result = appBehaviorDetails.submitReport(sarService, isExpress, request)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .toBlocking()
                                .value();
                    }
                    progressPublisher.publish(new Progress(Progress.ProgressType.OtherReportType(), 100));
            // Reached only after every phase has published 100.
            subscriber.onSuccess(result);
                }
        );
    }

    /**
     * Public entry point; it passes false, so uploads always go to postAttachment.
     */
    public static void uploadAllAttachments(Iterable<Uploadable> uploadables, TWSarApi sarService, Context context, IProgressPublisher<Progress> progressPublisher) {
        uploadAllAttachments(uploadables, sarService, context, false, progressPublisher);
    }

    private static void uploadAllAttachments(Iterable<Uploadable> uploadables, TWSarApi sarService, Context context, boolean isCommunityApp, IProgressPublisher<Progress> progressPublisher){
        Iterator<Uploadable> iterator = uploadables.iterator();
        // index counts only uploads: if A and C lack IDs and B has one, A publishes
        // AttachmentType(0), then B and C both publish AttachmentType(1) at 0, and C's upload
        // reports under type 1.
        int index = 0;
        while(iterator.hasNext()) {
            Uploadable next = iterator.next();
            Progress.ProgressType progressType = Progress.ProgressType.AttachmentType(index);
            progressPublisher.publish(new Progress(progressType, 0));
            // Attachments that already have a server ID are skipped, so a repeated submission does
            // not upload them again.
            if(next.getServerID() == null){
                RequestBody body = getRequestBody(progressPublisher, progressType, next.getFile(context), next.getContentType());
                // The form field name "file1" is also the key read from the response map below.
                MultipartBody.Part part = MultipartBody.Part.createFormData("file1", next.getFormName(), body);

                Single<Map<String, UploadResponse>> uploadSingle;
                if (isCommunityApp) {
                    uploadSingle = sarService.postCommunityAttachment(part).subscribeOn(Schedulers.newThread());
                } else {
                    uploadSingle = sarService.postAttachment(part).subscribeOn(Schedulers.newThread());
                }
                // Blocks until the upload finishes; the request runs on a new thread but this
                // method waits for it.
                Map<String, UploadResponse> uploadResponseMap = uploadSingle.toBlocking().value();

                UploadResponse uploadResponse = uploadResponseMap.get("file1");
                // Without a 200 status the server ID stays null, so a later call uploads this
                // attachment again.
                if(uploadResponse != null && uploadResponse.StatusCode == 200){
                    next.setServerID(uploadResponse.AttachmentID);
                }
                index++;
            }
        }
    }

    private static RequestBody getRequestBody(final IProgressPublisher<Progress> progressPublisher, final Progress.ProgressType progressType, final File file, final MediaType mediaType) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() throws IOException {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Streams the file in 4096-byte chunks, publishing the running percentage before
                // each chunk is written to the sink.
                byte[] buffer = new byte[4096];
                FileInputStream fis = new FileInputStream(file);
                long totalBytesWritten = 0;
                try {
                    int n;
                    while (-1 != (n = fis.read(buffer))) {
                        totalBytesWritten += n;
                        Timber.d("Transferred attachment bytes: " + totalBytesWritten);
                        // Percentage is bytes times 100 over the file length in long arithmetic:
                        // for a 10000-byte file the chunks give 40, 81, then 100. An empty file
                        // reads -1 at once, so the division never runs with a zero length.
                        progressPublisher.publish(new Progress(progressType, (int)((totalBytesWritten * 100) / contentLength())));
                        sink.write(buffer, 0, n);
                    }
                } finally{
                    // The file is closed even when reading or writing throws.
                    fis.close();
                }
            }
        };
    }
}
