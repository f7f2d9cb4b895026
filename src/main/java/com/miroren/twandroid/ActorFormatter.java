/*
 * Turns the attribute items of one actor into label/value pairs and into a short comma-separated
 * summary. The overloads for PersonPrint, VehiclePrint and UASPrint wrap the actor in a
 * ReportItemIterable, built with the factory and property choices for that actor type, and pass it
 * to the Iterable-based methods. getLabelsAndValues maps each item lazily to a pair of its title
 * and displayed value. getActorSummaryString walks those pairs and keeps only the values that
 * carry information.
 */
package com.miroren.twandroid;

import android.util.Pair;

import com.miroren.twandroid.report.PersonPrint;
import com.miroren.twandroid.report.UASPrint;
import com.miroren.twandroid.report.VehiclePrint;
import com.miroren.twandroid.task.PersonPrintReportItemFactory;
import com.miroren.twandroid.task.ReportItemIterable;
import com.miroren.twandroid.task.UASPrintReportItemFactory;
import com.miroren.twandroid.task.VehiclePrintReportItemFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ActorFormatter {
    public static String getActorSummaryString(Iterable<IActorReportItem> reportItems) {
        List<String> vals = new ArrayList<>();

        for (Pair<String, String> labelAndValue : getLabelsAndValues(reportItems)) {
            String value = labelAndValue.second;
            // Placeholder values are dropped so the summary lists only real answers, e.g. values
            // "Male", null, "Unknown", "Tall" give "Male, Tall".
            if (value != null && !value.equals("") && !value.equals("Unknown") && !value.equals("None")) {
                vals.add(value);
            }
        }

        // With no surviving values the join yields an empty string, not null.
        return StringUtils.join(vals, ", ");
    }

    public static Iterable<Pair<String, String>> getLabelsAndValues(final Iterable<IActorReportItem> reportItems) {
        // The source iterator is taken once, when this method runs, so every iterator() of the
        // returned Iterable reads from the same position; after one full pass, later passes yield
        // nothing.
        final Iterator<IActorReportItem> iterator = reportItems.iterator();

        return new Iterable<Pair<String, String>>() {
            @Override
            public Iterator<Pair<String, String>> iterator() {
                return new Iterator<Pair<String, String>>() {
                    @Override
                    public boolean hasNext() {
                        return iterator.hasNext();
                    }

                    @Override
                    public Pair<String, String> next() {
                        IActorReportItem reportItem = iterator.next();
                        // Pairs are built on demand, one per next(), so values reflect the item
                        // state at the time of iteration.
                        return new Pair<>(reportItem.getTitle(), valueForAttribute(reportItem));
                    }

                    // A multiple-choice item yields the label of the first selected option in the
                    // options map's iteration order, or null when none is selected; a text field
                    // yields its text; any other item type yields null.
                    protected String valueForAttribute(IReportItem attr) {
                        String val = null;

                        if (attr instanceof MultipleChoiceReportItem) {
                            MultipleChoiceReportItem<Integer, String> multipleChoiceReportItem = (MultipleChoiceReportItem<Integer, String>) attr;
                            if (multipleChoiceReportItem.getPropertyName().equals("hasPii")) {
                                // The hasPii item yields null, so it is always left out of the
                                // summary.
                                return null;
                            }
                            for (Map.Entry<Integer, String> intVal : multipleChoiceReportItem.getOptions().entrySet()) {
                                if (multipleChoiceReportItem.isSelected(intVal.getKey())) {
                                    return intVal.getValue();
                                }
                            }
                        } else if (attr instanceof TextFieldReportItem) {
                            TextFieldReportItem textFieldReportItem = (TextFieldReportItem) attr;
                            val = textFieldReportItem.getValue();
                        }

                        return val;
                    }

                    // remove does nothing, so items cannot be removed through this iterator.
                    @Override
                    public void remove() {

                    }
                };
            }
        };
    }

    public static Iterable<Pair<String, String>> getLabelsAndValues(PersonPrint person, PropertyChoices choices) {
        ReportItemIterable<PersonPrint> reportItemIterable = new ReportItemIterable<>(new PersonPrintReportItemFactory(), person, choices.getPersonPrintChoices());

        return getLabelsAndValues(reportItemIterable);
    }

    public static Iterable<Pair<String, String>> getLabelsAndValues(VehiclePrint vehicle, PropertyChoices choices) {
        ReportItemIterable<VehiclePrint> reportItemIterable = new ReportItemIterable<>(new VehiclePrintReportItemFactory(), vehicle, choices.getVehiclePrintChoices());

        return getLabelsAndValues(reportItemIterable);
    }

    public static String getActorSummaryString(PersonPrint person, PropertyChoices choices) {
        ReportItemIterable<PersonPrint> reportItemIterable = new ReportItemIterable<>(new PersonPrintReportItemFactory(), person, choices.getPersonPrintChoices());

        return getActorSummaryString(reportItemIterable);
    }

    public static String getActorSummaryString(UASPrint uas, PropertyChoices choices) {
        ReportItemIterable<UASPrint> reportItemIterable = new ReportItemIterable<>(new UASPrintReportItemFactory(), uas, choices.getUasPrintChoices());

        return getActorSummaryString(reportItemIterable);
    }

    public static String getActorSummaryString(VehiclePrint vehicle, PropertyChoices choices) {
        ReportItemIterable<VehiclePrint> reportItemIterable = new ReportItemIterable<>(new VehiclePrintReportItemFactory(), vehicle, choices.getVehiclePrintChoices());

        return getActorSummaryString(reportItemIterable);
    }
}
