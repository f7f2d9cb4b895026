/*
 * Builds an update request by copying a submitted report into an UpdatedActivityReport and
 * attaching its ID.
 */
package com.miroren.twandroid.twapi;

import java.util.UUID;

public class UpdateActivityReportRequest {

    public final UpdatedActivityReport Report;

    public UpdateActivityReportRequest(SubmittedActivityReport report, UUID id) {

        UpdatedActivityReport updatedReport = new UpdatedActivityReport(report);

        // A null id leaves ID null instead of throwing an exception.
        if (id != null) {
            updatedReport.ID = id.toString();
        }

        this.Report = updatedReport;
    }

}
