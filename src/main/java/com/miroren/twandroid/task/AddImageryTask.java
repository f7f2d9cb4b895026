/*
 * Single-step task for adding imagery to the report. It keeps no state, so its first and last
 * steps are both a fresh NullState, and next and previous return null, which keeps the task on its
 * one screen. Its review row reports how many photos the report holds.
 */
package com.miroren.twandroid.task;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.miroren.twandroid.NullState;
import com.miroren.twandroid.R;
import com.miroren.twandroid.SummaryText;
import com.miroren.twandroid.WizardTaskData;
import com.miroren.twandroid.fragment.AddImageryFragment;
import com.miroren.twandroid.report.ActivityReport;

import java.util.Arrays;

public class AddImageryTask extends StatelessTask {

    @Override public NullState getStateForFirstStep(ActivityReport report) { return new NullState(); }
    @Override public NullState getStateForLastStep(ActivityReport report) { return new NullState(); }

    @Override
    public Fragment fragmentForState(Context context, NullState taskState, WizardTaskData taskData) {
        return AddImageryFragment.newInstance();
    }

    @Override
    public String getTitle(Context context, NullState taskState, WizardTaskData taskData) {
        return context.getString(R.string.title_activity_add_imagery);
    }

    @Override
    public Iterable<SummaryText<NullState>> getReviewCells(WizardTaskData taskData) {
        // The row value is the photo count as text, for example "0" or "3", and the row is always
        // marked complete.
        return Arrays.asList(new SummaryText<NullState>("Images", Integer.toString(taskData.getReportPersister().get().getPhotoCount()), new NullState(), true));
    }

    /**
     * Always offered, even when the report has no photos yet.
     */
    @Override public boolean hasAnySteps(WizardTaskData taskData) {
        return true;
    }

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
}
