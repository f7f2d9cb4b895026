/*
 * Supplies the person-specific parts to the shared report item factory: the person attribute list
 * from the property choices, a PersonPiiReportItem wrapping the person for the PII step, and the
 * Person actor type.
 */
package com.miroren.twandroid.task;

import com.miroren.twandroid.IActorReportItem;
import com.miroren.twandroid.IPrintReportItemFactory;
import com.miroren.twandroid.PersonPiiReportItem;
import com.miroren.twandroid.PrintAttribute;
import com.miroren.twandroid.PropertyChoices;
import com.miroren.twandroid.report.PersonPrint;

import java.util.List;

public class PersonPrintReportItemFactory extends IPrintReportItemFactory<PersonPrint> {

    @Override
    protected List<PrintAttribute> getPrintChoices(PropertyChoices choices) {
        return choices.getPersonPrintChoices();
    }

    @Override
    protected IActorReportItem getPiiReportItem(PersonPrint actor) {
        return new PersonPiiReportItem(actor);
    }

    @Override
    protected ActorType getActorType() {
        return ActorType.Person;
    }
}
