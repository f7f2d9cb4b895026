/*
 * Supplies the UAS-specific parts to the generic print report item factory: the UAS print
 * attribute list from the property choices, a PII report item that wraps a UASPrint, and the UAS
 * actor type tag.
 */
package com.miroren.twandroid.task;

import androidx.annotation.NonNull;

import com.miroren.twandroid.IActorReportItem;
import com.miroren.twandroid.IPrintReportItemFactory;
import com.miroren.twandroid.PrintAttribute;
import com.miroren.twandroid.PropertyChoices;
import com.miroren.twandroid.UASPiiReportItem;
import com.miroren.twandroid.report.UASPrint;

import java.util.List;

public class UASPrintReportItemFactory extends IPrintReportItemFactory<UASPrint> {
    @Override
    @NonNull
    protected List<PrintAttribute> getPrintChoices(@NonNull PropertyChoices propertyChoices) {
        return propertyChoices.getUasPrintChoices();
    }

    @Override
    protected IActorReportItem getPiiReportItem(UASPrint actor) {
        // A new wrapper is built on each call for the given actor.
        return new UASPiiReportItem(actor);
    }

    @Override
    protected ActorType getActorType() {
        return ActorType.UAS;
    }
}
