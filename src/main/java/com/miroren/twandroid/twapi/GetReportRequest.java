/*
 * Request body that names a single report by its UUID.
 */
package com.miroren.twandroid.twapi;

import java.util.UUID;

public class GetReportRequest {

    public final UUID ReportID;

    public GetReportRequest(UUID reportID) {
        this.ReportID = reportID;
    }
}
