/*
 * Drives a wizard through every actor in an activity report with one step per entry in
 * propertyChoices, so each state is an (actor index, step index) pair. Navigation walks this grid
 * forward or backward. It wraps from an actor's last step to the next actor's first step and back,
 * and passes over any step that shouldSkipStep rules out for the current report. Subclasses supply
 * the actor collection, the concrete state type, the actors, the report item factory and the PII
 * review text. The base class picks a fragment from the kind of report item a state yields and
 * builds the review rows for each actor.
 */
package com.miroren.twandroid.task;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.miroren.twandroid.ActorFormatter;
import com.miroren.twandroid.ActorTaskState;
import com.miroren.twandroid.AppConfig;
import com.miroren.twandroid.IActorReportItem;
import com.miroren.twandroid.ICollectionManipulator;
import com.miroren.twandroid.IPrintReportItemFactory;
import com.miroren.twandroid.ITask;
import com.miroren.twandroid.MultipleChoiceReportItem;
import com.miroren.twandroid.PersonPiiReportItem;
import com.miroren.twandroid.PrintAttribute;
import com.miroren.twandroid.ReportPersister;
import com.miroren.twandroid.SummaryText;
import com.miroren.twandroid.TextFieldReportItem;
import com.miroren.twandroid.VehiclePiiReportItem;
import com.miroren.twandroid.WizardTaskData;
import com.miroren.twandroid.adapters.VisualItemBandAdapter;
import com.miroren.twandroid.fragment.ActorMultipleChoiceFragment;
import com.miroren.twandroid.fragment.ActorTextFieldFragment;
import com.miroren.twandroid.fragment.PersonPiiFragment;
import com.miroren.twandroid.fragment.SelectImageryFragment;
import com.miroren.twandroid.fragment.VehiclePiiFragment;
import com.miroren.twandroid.report.ActivityReport;
import com.miroren.twandroid.report.IPrint;
import com.miroren.twandroid.report.uploadable.VisualItem;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class ActorPrintTask<T extends ActorTaskState<P>, P extends IPrint> implements ITask<T> {

    /**
     * Ordered attribute list whose index is a state's step index, so its size fixes how many steps
     * each actor has.
     */
    protected final List<PrintAttribute> propertyChoices;

    public ActorPrintTask(List<PrintAttribute> propertyChoices) {
        this.propertyChoices = propertyChoices;
    }

    /**
     * True when the subclass's actor collection for the current report holds at least one actor.
     */
    @Override public boolean hasAnySteps(WizardTaskData taskData) { return getCollectionManipulator(taskData.getReportPersister().get()).size() > 0; }
    /**
     * Starts at actor 0 and returns its first step that is not skipped, or null if every step of
     * that actor is skipped.
     */
    @Override public T getStateForFirstStep(ActivityReport activityReport) { return getFirstStateForActor(0, activityReport); }

    /**
     * Moves back one cell at a time and repeats while the cell it lands on is skipped. From step 0
     * it goes to the last step of the previous actor; otherwise it goes to the previous step of
     * the same actor. Example with three steps: (1,0) goes to (0,2), and if step 2 is skipped for
     * actor 0 the loop carries on to (0,1).
     */
    @Override
    public T getPreviousState(T currentState, ActivityReport report) {
        do {
            if (currentState.getStepIndex() == 0) {
                currentState = getActorTaskState(currentState.getActorIndex() - 1, lastStepIndex());
            } else {
                currentState = getActorTaskState(currentState.getActorIndex(), currentState.getStepIndex() - 1);
            }

            // The bound test comes before the skip test, so shouldSkipStep never runs for actor
            // -1, where the "pii" rule would look up a nonexistent actor.
            if (currentState.getActorIndex() < 0) { return null; }
        } while (shouldSkipStep(currentState, report));

        return currentState;
    }

    protected int lastStepIndex() {
        return propertyChoices.size() - 1;
    }

    /**
     * Skips "photos" when the report has no photos, "pii" when this actor is not flagged as having
     * PII, and "hasPii" when the report may not take PII; all other steps are shown. Subclass
     * overrides add their own rules and fall back to this.
     */
    protected boolean shouldSkipStep(T state, ActivityReport report) {
        String propertyName = propertyChoices.get(state.getStepIndex()).getPropertyName();

        if (propertyName.equals("photos")) {
            return report.getPhotoCount() == 0;
        } else if (propertyName.equals("pii")) {
            return ! state.getActor(report).getHasPii();
        } else if (propertyName.equals("hasPii")) {
            return ! isAllowedToEnterPii(report);
        }

        return false;
    }

    /**
     * Two build flags allow PII outright; otherwise the report needs a site wrapper that permits
     * PII, so a report with no site wrapper gets false.
     */
    protected boolean isAllowedToEnterPii(ActivityReport report) {
        if (AppConfig.isIwatchOkApp || AppConfig.isTexasDps) {
            return true;
        }

        return report.siteWrapper != null && report.siteWrapper.getCanCreatePii();
    }

    /**
     * Scans one actor's steps from first to last and returns the first that is not skipped, or
     * null when all are skipped.
     */
    private T getFirstStateForActor(int actorIndex, ActivityReport report) {
        for (int stepIndex = 0; stepIndex < propertyChoices.size(); ++stepIndex) {
            T taskState = getActorTaskState(actorIndex, stepIndex);
            if (! shouldSkipStep(taskState, report)) {
                return taskState;
            }
        }

        return null;
    }

    /**
     * Same scan as getFirstStateForActor but from the last step down to step 0.
     */
    private T getLastStateForActor(int actorIndex, ActivityReport report) {
        for (int stepIndex = lastStepIndex(); stepIndex >= 0; --stepIndex) {
            T taskState = getActorTaskState(actorIndex, stepIndex);
            if (! shouldSkipStep(taskState, report)) {
                return taskState;
            }
        }

        return null;
    }

    /**
     * Returns the actor's "hasPii" step state, or null when no such attribute exists; it does not
     * consult shouldSkipStep.
     */
    protected T getPiiStateForActor(int actorIndex) {
        int stepIndex = piiStepIndex();
        if (stepIndex == -1) return null;

        return getActorTaskState(actorIndex, stepIndex);
    }

    /**
     * Linear search for the first "hasPii" attribute; -1 means none, which makes getReviewCells
     * leave out the PII rows.
     */
    protected int piiStepIndex() {
        for (int stepIndex = 0; stepIndex < propertyChoices.size(); ++stepIndex) {
            if (propertyChoices.get(stepIndex).getPropertyName().equals("hasPii")) return stepIndex;
        }

        return -1;
    }

    /**
     * Forward counterpart of getPreviousState: from the last step it moves to step 0 of the next
     * actor, otherwise to the next step. Example with 2 actors and 3 steps: (1,2) becomes (2,0),
     * which is past the end, so the result is null.
     */
    @Override
    public T getNextState(T currentState, ActivityReport report) {
        do {
            if (currentState.getStepIndex() == lastStepIndex()) {
                currentState = getActorTaskState(currentState.getActorIndex() + 1, 0);
            } else {
                currentState = getActorTaskState(currentState.getActorIndex(), currentState.getStepIndex() + 1);
            }

            // Bound test before skip test, so no step rule sees an actor index past the
            // collection.
            if (currentState.getActorIndex() >= getCollectionManipulator(report).size()) { return null; }
        } while (shouldSkipStep(currentState, report));

        return currentState;
    }

    /**
     * Begins from the last actor in the collection and returns that actor's last step that is not
     * skipped.
     */
    @Override
    public T getStateForLastStep(ActivityReport activityReport) {
        return getLastStateForActor(getCollectionManipulator(activityReport).size() - 1, activityReport);
    }

    /**
     * Dispatches on the runtime type of the state's report item; any item that is none of the four
     * checked kinds gets the imagery selection fragment.
     */
    @Override
    public Fragment fragmentForState(Context context, T taskState, WizardTaskData taskData) {
        IActorReportItem reportItem = taskState.getReportItem(taskData);

        if (reportItem instanceof MultipleChoiceReportItem) {
            return ActorMultipleChoiceFragment.newInstance(taskState);
        } else if (reportItem instanceof TextFieldReportItem) {
            return ActorTextFieldFragment.newInstance(taskState);
        } else if (reportItem instanceof PersonPiiReportItem) {
            return PersonPiiFragment.newInstance(taskState);
        } else if (reportItem instanceof VehiclePiiReportItem) {
            return VehiclePiiFragment.newInstance(taskState);
        }

        return SelectImageryFragment.newInstance(taskState);
    }

    /**
     * Adds one summary row per actor, labelled with the state's prefix and a 1-based number and
     * linked to the actor's first unskipped step. When a "hasPii" step exists, it adds a second
     * row per actor linked to that step, e.g. "<prefix> 2 PII".
     */
    @Override
    public Iterable<SummaryText<T>> getReviewCells(WizardTaskData taskData) {
        List<SummaryText<T>> taskObjects = new ArrayList<>();

        for (int actorIndex = 0; actorIndex < getCollectionManipulator(taskData.getReportPersister().get()).size(); ++actorIndex) {
            T actorTaskState = getFirstStateForActor(actorIndex, taskData.getReportPersister().get());

            taskObjects.add(new SummaryText<T>(actorTaskState.getLabelPrefix() + " " + (actorIndex + 1),getReviewCellTextForActor(taskData.getReportPersister(), actorIndex), actorTaskState, true));

            if (piiStepIndex() >= 0) {
                // Community builds label the PII row "Name/Address" instead of "PII".
                String piiLevel = AppConfig.isCommunityApp ? "Name/Address" : "PII";
                taskObjects.add(new SummaryText<T>(MessageFormat.format("{0} {1} {2}", actorTaskState.getLabelPrefix(), actorIndex + 1, piiLevel), getPiiReviewCellTextForActor(taskData, actorIndex), getPiiStateForActor(actorIndex), true));
            }
        }

        return taskObjects;
    }

    /**
     * Yields the actor's report items one per property choice, in step order, made by the
     * subclass's factory.
     */
    Iterable<IActorReportItem> reportItems(P actor) {
        return new ReportItemIterable<P>(getReportItemFactory(), actor, propertyChoices);
    }

    /**
     * An actor's summary text is formatted from all of its report items.
     */
    protected String getReviewCellTextForActor(ReportPersister reportPersister, int actorIndex) {
        return ActorFormatter.getActorSummaryString(reportItems(getActor(reportPersister.get(), actorIndex)));
    }

    @Override
    public String getInstructionalText(Context context, T taskState, WizardTaskData taskData) {
        return taskState.getReportItem(taskData).getInstructionalText();
    }

    @Override
    public String getTitle(Context context, T taskState, WizardTaskData taskData) {
        IActorReportItem reportItem = taskState.getReportItem(taskData);
        // Produces titles like "<prefix> 1 <item title>"; the fixed English locale keeps the
        // number formatted the same on every device.
        return String.format(Locale.ENGLISH, "%s %d %s", taskState.getLabelPrefix(), taskState.getActorIndex()+1, reportItem.getTitle());
    }

    @Override
    public List<VisualItem> getVisibleItems(T taskState, ActivityReport report) {
        return VisualItemBandAdapter.visualItemsForActor(report, taskState.getActor(report));
    }

    /**
     * Hooks each subclass fills. getActorTaskState must accept any index pair, including
     * out-of-range ones, because navigation builds a state before checking its bounds.
     */
    abstract IPrintReportItemFactory<P> getReportItemFactory();
    protected abstract ICollectionManipulator getCollectionManipulator(ActivityReport activityReport);
    protected abstract T getActorTaskState(int actorIndex, int stepIndex);
    protected abstract P getActor(ActivityReport report, int actorIndex);
    protected abstract String getPiiReviewCellTextForActor(WizardTaskData taskData, int actorIndex);
}
