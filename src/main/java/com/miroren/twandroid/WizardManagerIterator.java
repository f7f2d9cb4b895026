/*
 * Walks the wizard's steps one at a time. The constructor asks the manager for the first step's
 * state, and each call to next hands back that pending state while asking the manager, with the
 * same persister and task data, for the state that follows. Iteration ends once the manager
 * answers with null.
 */
package com.miroren.twandroid;

import java.util.Iterator;

/**
 * Uses a WizardManager and info about an in-progress report to call stateAfter over and over
 */
public class WizardManagerIterator implements Iterator<WizardState<ITaskState>> {

    private final ReportPersister persister;
    private final WizardManager manager;
    private final WizardTaskData wizardTaskData;
    /**
     * The state the next call to next will return; null means the walk has finished.
     */
    private WizardState nextState;

    public WizardManagerIterator(ReportPersister persister, WizardManager manager, WizardTaskData wizardTaskData) {
        this.persister = persister;
        this.manager = manager;
        this.wizardTaskData = wizardTaskData;

        nextState = manager.stateForFirstStep(wizardTaskData);
    }

    public WizardManagerIterator(WizardTaskData wizardTaskData, WizardManager wiz) {
        this(wizardTaskData.getReportPersister(), wiz, wizardTaskData);
    }

    @Override
    public boolean hasNext() {
        return nextState != null;
    }

    @Override
    public WizardState<ITaskState> next() {
        WizardState retval = nextState;
        nextState = manager.stateAfter(retval, persister, wizardTaskData);
        return retval;
    }

    @Override
    public void remove() {
    }
}
