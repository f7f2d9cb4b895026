/*
 * Wraps a VehiclePrint as an actor report item titled "PII", reading the PII from the print each
 * time it is requested.
 */
package com.miroren.twandroid;

import com.miroren.twandroid.report.VehiclePii;
import com.miroren.twandroid.report.VehiclePrint;

public class VehiclePiiReportItem implements IActorReportItem {
    private VehiclePrint vehiclePrint;

    public VehiclePiiReportItem(VehiclePrint vehiclePrint) {
        this.vehiclePrint = vehiclePrint;
    }

    public VehiclePii getPii() {
        return vehiclePrint.getPii();
    }

    @Override
    public String getInstructionalText() {
        // This item has no instructional text and returns null, so callers must handle null.
        return null;
    }

    @Override
    public String getTitle() {
        return "PII";
    }
}
