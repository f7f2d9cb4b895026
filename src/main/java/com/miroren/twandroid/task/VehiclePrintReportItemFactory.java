/*
 * Supplies the vehicle-specific parts to the generic print report item factory: the vehicle print
 * attribute list from the property choices, a PII report item that wraps a VehiclePrint, and the
 * Vehicle actor type tag.
 */
package com.miroren.twandroid.task;

import androidx.annotation.NonNull;

import com.miroren.twandroid.IActorReportItem;
import com.miroren.twandroid.IPrintReportItemFactory;
import com.miroren.twandroid.PrintAttribute;
import com.miroren.twandroid.PropertyChoices;
import com.miroren.twandroid.VehiclePiiReportItem;
import com.miroren.twandroid.report.VehiclePrint;

import java.util.List;

public class VehiclePrintReportItemFactory extends IPrintReportItemFactory<VehiclePrint> {
    @Override
    @NonNull
    protected List<PrintAttribute> getPrintChoices(@NonNull PropertyChoices propertyChoices) {
        return propertyChoices.getVehiclePrintChoices();
    }

    @Override
    protected IActorReportItem getPiiReportItem(VehiclePrint actor) {
        // A new wrapper is built on each call for the given actor.
        return new VehiclePiiReportItem(actor);
    }

    @Override
    protected ActorType getActorType() {
        return ActorType.Vehicle;
    }
}
