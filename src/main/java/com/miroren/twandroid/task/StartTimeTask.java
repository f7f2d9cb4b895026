/*
 * Single-step task in which the user sets the report's start date and time on DateTimeFragment.
 * Its one review row shows that start time in a fixed US English format, and the row is always
 * marked complete.
 */
package com.miroren.twandroid.task;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.miroren.twandroid.NullState;
import com.miroren.twandroid.R;
import com.miroren.twandroid.SummaryText;
import com.miroren.twandroid.WizardTaskData;
import com.miroren.twandroid.fragment.DateTimeFragment;
import com.miroren.twandroid.report.ActivityReport;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Locale;

public class StartTimeTask extends StatelessTask {
    @Override public NullState getStateForFirstStep(ActivityReport report) { return new NullState(); }
    @Override public NullState getStateForLastStep(ActivityReport report) { return new NullState(); }

    @Override
    public Fragment fragmentForState(Context context, NullState taskState, WizardTaskData taskData) {
        return DateTimeFragment.newInstance();
    }

    @Override
    public String getTitle(Context context, NullState taskState, WizardTaskData taskData) {
        return context.getString(R.string.date_time_event_title);
    }

    @Override
    public Iterable<SummaryText<NullState>> getReviewCells(WizardTaskData taskData) {
        // Full date style, with weekday and month written out, plus a short hours-and-minutes
        // time, fixed to US English whatever the device locale.
        DateFormat format = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.SHORT, Locale.US);
        return Arrays.asList(new SummaryText<NullState>("Start Time", format.format(taskData.getReportPersister().get().getStartTime()), new NullState(), true));
    }

    /**
     * Always offered, since every report has a start time row.
     */
    @Override public boolean hasAnySteps(WizardTaskData taskData) { return true; }

    @Override
    public String getInstructionalText(Context context, NullState taskState, WizardTaskData taskData) {
        return null;
    }

    /**
     * Null here and in getPreviousState keeps the task on its single screen.
     */
    @Override
    public NullState getNextState(NullState currentState, ActivityReport report) {
        return null;
    }

    @Override
    public NullState getPreviousState(NullState currentState, ActivityReport report) {
        return null;
    }
}
