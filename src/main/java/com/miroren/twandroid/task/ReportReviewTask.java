/*
 * Final review screen as a single stateless step that shows ReportReviewFragment under the fixed
 * title "Review Report". It adds no review rows of its own, has no next or previous step within
 * itself, and always reports having a step.
 */
package com.miroren.twandroid.task;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.miroren.twandroid.NullState;
import com.miroren.twandroid.SummaryText;
import com.miroren.twandroid.WizardTaskData;
import com.miroren.twandroid.fragment.ReportReviewFragment;
import com.miroren.twandroid.report.ActivityReport;

import java.util.Collections;

public class ReportReviewTask extends StatelessTask {

    @Override public NullState getStateForFirstStep(ActivityReport report) { return new NullState(); }
    @Override public NullState getStateForLastStep(ActivityReport report) { return new NullState(); }

    @Override
    public Fragment fragmentForState(Context context, NullState taskState, WizardTaskData taskData) {
        return ReportReviewFragment.newInstance();
    }

    @Override
    public String getTitle(Context context, NullState taskState, WizardTaskData taskData) {
        return "Review Report";
    }

    @Override
    public Iterable<SummaryText<NullState>> getReviewCells(WizardTaskData taskData) { return Collections.emptyList(); }

    @Override
    public String getInstructionalText(Context context, NullState taskState, WizardTaskData taskData) {
        return null;
    }

    @Override
    public NullState getNextState(NullState currentState, ActivityReport report) {
        return null;
    }

    @Override
    public NullState getPreviousState(NullState currentState, ActivityReport report) {
        return null;
    }

    /**
     * Always offered, whatever the report holds.
     */
    @Override
    public boolean hasAnySteps(WizardTaskData taskData) { return true; }
}
