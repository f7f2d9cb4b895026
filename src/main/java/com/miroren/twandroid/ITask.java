/*
 * Describes a step-by-step wizard task whose position is a state value of type T. Implementations
 * give the first and last states and move forward and back from a state against the report. Each
 * state is mapped to its fragment, title, instruction text and visible items. getReviewCells
 * supplies summary entries for a review of the task's data.
 */
package com.miroren.twandroid;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.miroren.twandroid.report.ActivityReport;
import com.miroren.twandroid.report.uploadable.VisualItem;

import java.util.List;

public interface ITask<T extends ITaskState> {
    boolean hasAnySteps(WizardTaskData wizardTaskData);

    T getStateForFirstStep(ActivityReport report);
T getStateForLastStep(ActivityReport report);

    String getTitle(Context context, T currentState, WizardTaskData wizardTaskData);

    T getNextState(T oldState, ActivityReport report);

    T getPreviousState(T currentState, ActivityReport report);

    Fragment fragmentForState(Context context, T currentState, WizardTaskData task_data);

    String getInstructionalText(Context context, T currentState, WizardTaskData taskData);

    Iterable<SummaryText<T>> getReviewCells(WizardTaskData wizardTaskData);

    List<VisualItem> getVisibleItems(T currentState, ActivityReport report);
}
