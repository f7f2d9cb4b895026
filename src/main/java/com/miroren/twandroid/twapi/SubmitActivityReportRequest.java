/*
 * Request body that wraps one activity report in its Report field.
 */
package com.miroren.twandroid.twapi;

public class SubmitActivityReportRequest {

    public final SubmittedActivityReport Report;

    public SubmitActivityReportRequest(SubmittedActivityReport report) {
        this.Report = report;
    }

}
