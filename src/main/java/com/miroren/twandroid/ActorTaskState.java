/*
 * Identifies one step of the wizard for one actor by two indexes; subclasses supply the actor
 * type, the item factory and how to find the actor in a report. The getReportItem overloads chain
 * downward: task data gives the persisted report and the choices, the report gives the actor, and
 * the factory builds the item for stepIndex.
 */
package com.miroren.twandroid;

import com.miroren.twandroid.report.ActivityReport;
import com.miroren.twandroid.report.IPrint;
import com.miroren.twandroid.task.ActorType;

public abstract class ActorTaskState<T extends IPrint> implements ITaskState {
    private final int actorIndex;
    private final int stepIndex;

    public ActorTaskState(int actorIndex, int stepIndex) {
        this.actorIndex = actorIndex;
        this.stepIndex = stepIndex;
    }

    public int getStepIndex() {
        return stepIndex;
    }

    public int getActorIndex() {
        return actorIndex;
    }

    public abstract ActorType getActorType();
    public abstract IPrintReportItemFactory<T> getReportItemFactory();
    public abstract T getActor(ActivityReport report);

    public IActorReportItem getReportItem(T actor, PropertyChoices choices) {
        return getReportItemFactory().getReportItem(actor, choices, stepIndex);
    }

    public IActorReportItem getReportItem(ActivityReport report, PropertyChoices choices) {
        T actor = getActor(report);
        return getReportItem(actor, choices);
    }

    public IActorReportItem getReportItem(WizardTaskData data) {
        // The report is read from the persister on each call, so the item reflects the latest
        // saved state.
        ActivityReport report = data.getReportPersister().get();
        PropertyChoices choices = data.getChoices();
        return getReportItem(report, choices);
    }

    /**
     * Equality compares only the two indexes, so states of different subclasses with the same
     * indexes are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ActorTaskState))
            return false;

        ActorTaskState that = (ActorTaskState)o;

        return this.actorIndex == that.actorIndex && this.stepIndex == that.stepIndex;
    }

    public String getLabelPrefix() {
        ActorType actorType = getActorType();
        return PrintHelpers.summaryScreenActorDescription(actorType);
    }
}
