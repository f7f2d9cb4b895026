/*
 * Wraps a UASPrint as an actor report item. The PII is read from the print on each getPii() call,
 * and the title depends on the app configuration.
 */
package com.miroren.twandroid;

import com.miroren.twandroid.report.UASPii;
import com.miroren.twandroid.report.UASPrint;

public class UASPiiReportItem implements IActorReportItem {
    private UASPrint uasPrint;

    public UASPiiReportItem(UASPrint uasPrint) {
        this.uasPrint = uasPrint;
    }

    @Override
    public String getTitle() {
        // Community builds label this item "Name/Address" instead of "PII".
        if (AppConfig.isCommunityApp) {
            return "Name/Address";
        }

        return "PII";
    }

    public UASPii getPii() {
        return uasPrint.getPii();
    }

    @Override
    public String getInstructionalText() {
        // This item has no instructional text and returns null, so callers must handle null.
        return null;
    }
}
