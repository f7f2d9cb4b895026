/*
 * Turns an ordered list of tasks, each with its own sequence of steps, into one linear sequence of
 * WizardStates, each pairing a task index with that task's state. Moving forward or back first
 * asks the current task for its next or previous step. When there is none, it takes the first or
 * last step of the nearest task in that direction that has any steps, skipping empty tasks.
 * stateForIndex, getNumberOfStates and indexForState each walk a new WizardManagerIterator from
 * the start, so they reflect the current report data and their cost grows with the number of
 * states.
 */
package com.miroren.twandroid;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.common.collect.Iterators;
import com.miroren.twandroid.report.ActivityReport;
import com.miroren.twandroid.task.ReportReviewTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class WizardManager  {

    /**
     * Held as given, not copied. Its order sets the page order, and every WizardState's task index
     * is a position in this list.
     */
    protected final List<? extends ITask> tasks;

    public WizardManager(final List<? extends ITask> tasks) {
        this.tasks = tasks;
    }

    public WizardState stateAfter(final WizardState state, final ReportPersister reportPersister, final WizardTaskData wizardTaskData) {
        final int taskIndex = state.getTaskIndex();
        final ITask<ITaskState> task = this.tasks.get(taskIndex);
        // A null result means the current task has no step after this one.
        final ITaskState nextState = task.getNextState(state.getTaskState(), reportPersister.get());
        if (nextState != null) {
            return new WizardState<ITaskState>(taskIndex, nextState);
        } else {
            // Starts after the current task. nextIndex() - 1 is the index of the task just
            // returned. Example: at task 2, with task 3 empty and task 4 having steps, the result
            // is index 4. Returns null past the last task.
            ListIterator<? extends ITask> iterator = this.tasks.listIterator(taskIndex + 1);
            while (iterator.hasNext()) {
                ITask<ITaskState> next = iterator.next();
                if (next.hasAnySteps(wizardTaskData)) {
                    final ITaskState firstState = next.getStateForFirstStep(reportPersister.get());
                    return new WizardState<ITaskState>(iterator.nextIndex() - 1, firstState);
                }
            }
            return null;
        }
    }

    public WizardState stateBefore(final WizardState state, final ReportPersister reportPersister, final WizardTaskData wizardTaskData) {
        final int taskIndex = state.getTaskIndex();
        final ITask<ITaskState> task = this.tasks.get(taskIndex);
        final ITaskState previousState = task.getPreviousState(state.getTaskState(), reportPersister.get());
        if (previousState != null) {
            return new WizardState<ITaskState>(taskIndex, previousState);
        } else {
            // previous() first returns task taskIndex - 1, and previousIndex() + 1 is its index.
            // Example: at task 2, with task 1 empty, task 0 is returned and previousIndex() is -1,
            // giving index 0.
            ListIterator<? extends ITask> iterator = this.tasks.listIterator(taskIndex);
            while (iterator.hasPrevious()) {
                ITask<ITaskState> previous = iterator.previous();
                if (previous.hasAnySteps(wizardTaskData)) {
                    final ITaskState lastState = previous.getStateForLastStep(reportPersister.get());
                    return new WizardState<ITaskState>(iterator.previousIndex() + 1, lastState);
                }
            }
            return null;
        }
    }

    public WizardState stateForFirstStep(final WizardTaskData wizardTaskData) {
        ListIterator<? extends ITask> iterator = this.tasks.listIterator();
        while (iterator.hasNext()) {
            ITask<ITaskState> next = iterator.next();
            if (next.hasAnySteps(wizardTaskData)) {
                final ITaskState firstState = next.getStateForFirstStep(wizardTaskData.getReportPersister().get());

                // After next(), previousIndex() is the index of the task just returned. Returns
                // null if no task has any steps.
                return new WizardState<ITaskState>(iterator.previousIndex(), firstState);
            }
        }
        return null;
    }

    public WizardState stateForLastStep(final WizardTaskData wizardTaskData) {
        ListIterator<? extends ITask> iterator = this.tasks.listIterator(this.tasks.size());
        while (iterator.hasPrevious()) {
            ITask<ITaskState> previous = iterator.previous();
            if (previous.hasAnySteps(wizardTaskData)) {
                final ITaskState lastState = previous.getStateForLastStep(wizardTaskData.getReportPersister().get());
                // After previous(), nextIndex() is the index of the task just returned.
                return new WizardState<ITaskState>(iterator.nextIndex(), lastState);
            }
        }
        return null;
    }

    public Fragment fragmentForState(final Context context, final WizardState state, final WizardTaskData wizardData) {
        final ITask task = taskForState(state);
        return (Fragment) task.fragmentForState(context, state.getTaskState(), wizardData);
    }

    public ITask<? extends ITaskState> taskForState(final WizardState state) {
        return (ITask<? extends ITaskState>) this.tasks.get(state.getTaskIndex());
    }

    @Override
    public String toString() {
        return "WizardManager(" + this.tasks + ")";
    }

    /**
     * Each task's cells have their task state wrapped in a WizardState carrying that task's index,
     * so each cell names a wizard-wide state.
     */
    public List<SummaryText<WizardState>> getReviewCells(final WizardTaskData wizardTaskData) {
        final List<SummaryText<WizardState>> cells = new ArrayList<>();
        for (int taskIndex = 0; taskIndex < this.tasks.size(); taskIndex++) {
            final ITask<ITaskState> task = (ITask<ITaskState>) this.tasks.get(taskIndex);
            final Iterable<SummaryText<ITaskState>> taskCells = task.getReviewCells(wizardTaskData);
            for (SummaryText<ITaskState> taskCell : taskCells) {
                cells.add(new SummaryText<WizardState>(
                        taskCell.getTitle(),
                        taskCell.getDetail(),
                        new WizardState(taskIndex, taskCell.getState()),
                        taskCell.getValid()));
            }
        }

        return cells;
    }

    /**
     * Uses the first ReportReviewTask in the list, or returns null if there is none.
     */
    public WizardState getSummaryState(final ActivityReport activityReport) {
        for (int i = 0; i < this.tasks.size(); i++) {
            final ITask task = tasks.get(i);
            if (task instanceof ReportReviewTask) {
                final ITaskState firstStateForTask = task.getStateForFirstStep(activityReport);
                return new WizardState(i, firstStateForTask);
            }
        }

        return null;
    }

    public WizardState stateForIndex(final int index, final WizardTaskData wizardTaskData) {
        final Iterator<WizardState<ITaskState>> wizardStateIterator = new WizardManagerIterator(wizardTaskData, this);
        // Guava's Iterators.get throws IndexOutOfBoundsException when the index is at or past the
        // number of states.
        return Iterators.get(wizardStateIterator, index);
    }

    public int getNumberOfStates(final WizardTaskData wizardTaskData) {
        return Iterators.size(new WizardManagerIterator(wizardTaskData, this));
    }

    public int indexForState(final WizardTaskData wizardTaskData, final WizardState wizardState) {
        // Matching relies on WizardState.equals. Returns -1 when the state is not in the current
        // sequence.
        return Iterators.indexOf(new WizardManagerIterator(wizardTaskData, this), wizardState::equals);
    }
}
