/*
 * Person form of the actor print wizard. Steps come from the person print choices, actors are the
 * report's people, and each state creates its own person factory. It adds one skip rule for facial
 * hair colour and builds the PII review text from the person's PII fields.
 */
package com.miroren.twandroid.task;

import com.miroren.twandroid.ActorTaskState;
import com.miroren.twandroid.ICollectionManipulator;
import com.miroren.twandroid.IPrintReportItemFactory;
import com.miroren.twandroid.PeopleCollectionManipulator;
import com.miroren.twandroid.PropertyChoices;
import com.miroren.twandroid.WizardTaskData;
import com.miroren.twandroid.report.ActivityReport;
import com.miroren.twandroid.report.PersonPii;
import com.miroren.twandroid.report.PersonPrint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PersonPrintTask extends ActorPrintTask<PersonPrintTask.PersonPrintTaskState, PersonPrint> {

    public static final int hairColorNone = 1;
    /**
     * Facial hair value meaning none; the "facialHairColor" step is skipped for a person whose
     * facial hair equals it.
     */
    public static final int facialHairNone = 4;

    public PersonPrintTask(PropertyChoices propertyChoices) {
        super(propertyChoices.getPersonPrintChoices());
    }

    @Override
    protected ICollectionManipulator getCollectionManipulator(ActivityReport activityReport) {
        return new PeopleCollectionManipulator(activityReport);
    }

    /**
     * The facial hair rule is checked first; every other step name goes to the shared rules in the
     * base class.
     */
    @Override
    protected boolean shouldSkipStep(PersonPrintTaskState state, ActivityReport report) {
        String propertyName = propertyChoices.get(state.getStepIndex()).getPropertyName();
        if (propertyName.equals("facialHairColor")) {
            return report.getPerson(state.getActorIndex()).getFacialHair() == facialHairNone;
        }

        return super.shouldSkipStep(state, report);
    }

    @Override
    protected PersonPrintTaskState getActorTaskState(int actorIndex, int stepIndex) { return new PersonPrintTaskState(actorIndex, stepIndex); }

    @Override
    IPrintReportItemFactory<PersonPrint> getReportItemFactory() { return new PersonPrintReportItemFactory(); }

    @Override
    protected PersonPrint getActor(ActivityReport report, int actorIndex) {
        return report.getPerson(actorIndex);
    }
	
    /**
     * Returns "None" when the person has no PII. Otherwise it collects non-empty fields in a fixed
     * order: names, birth date, address, country, state, zip, reference, licence, comments and
     * SSN. It then joins the first two with ", ". Example: last name "Lee", no first, middle or
     * nick name, no birth date, and a city set gives "Lee, <city>".
     */
    @Override
    protected String getPiiReviewCellTextForActor(WizardTaskData taskData, int actorIndex) {
        final PersonPrint person = taskData.getReportPersister().get().getPerson(actorIndex);
        
        if (! person.getHasPii()) return "None";
        
        PersonPii pii = person.getPii();
        
        List<CharSequence> parts = new ArrayList<>();

        if (StringUtils.isNotEmpty(pii.getLastName())) parts.add(pii.getLastName());
        if (StringUtils.isNotEmpty(pii.getFirstName())) parts.add(pii.getFirstName());
        if (StringUtils.isNotEmpty(pii.getMiddleName())) parts.add(pii.getMiddleName());
        if (StringUtils.isNotEmpty(pii.getNickName())) parts.add(pii.getNickName());

        if (pii.getDateOfBirth() != null) {
            // Birth date is formatted in the device's default locale and default date style.
            parts.add(SimpleDateFormat.getDateInstance().format(pii.getDateOfBirth()));
        }

        if (StringUtils.isNotEmpty(pii.getStreetAddress())) parts.add(pii.getStreetAddress());
        if (StringUtils.isNotEmpty(pii.getCity())) parts.add(pii.getCity());
        // A null or 0 country or state ID means none was chosen; any other ID is turned into its
        // display text from the report choices.
        if (pii.getCountryID() != null && pii.getCountryID() != 0) parts.add(taskData.getChoices().getCountryChoices().get(pii.getCountryID()));
        if (pii.getStateID() != null && pii.getStateID() != 0) parts.add(taskData.getChoices().getStateChoices().get(pii.getStateID()));
        if (StringUtils.isNotEmpty(pii.getZip())) parts.add(pii.getZip());
        if (StringUtils.isNotEmpty(pii.getReferenceNumber())) parts.add(pii.getReferenceNumber());
        if (StringUtils.isNotEmpty(pii.getLicenseAndState())) parts.add(pii.getLicenseAndState());
        if (StringUtils.isNotEmpty(pii.getPiiComments())) parts.add(pii.getPiiComments());
        if (StringUtils.isNotEmpty(pii.getSSN())) parts.add(pii.getSSN());


        // only the first two non-empty parts are shown
        return StringUtils.join(parts.subList(0, parts.size() < 2 ? parts.size() : 2), ", ");
    }

    /**
     * State for one person step; it looks up the person by its actor index and holds its own
     * person report item factory.
     */
    public static class PersonPrintTaskState extends ActorTaskState<PersonPrint> {
        private PersonPrintReportItemFactory reportItemFactory;

        public PersonPrintTaskState(int actorIndex, int stepIndex) {
            super(actorIndex, stepIndex);

            reportItemFactory = new PersonPrintReportItemFactory();
        }

        @Override
        public PersonPrint getActor(ActivityReport report) { return report.getPerson(getActorIndex()); }

        @Override
        public IPrintReportItemFactory<PersonPrint> getReportItemFactory() { return reportItemFactory; }

        @Override
        public ActorType getActorType() {
            return ActorType.Person;
        }
    }
}
