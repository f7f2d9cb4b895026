/*
 * Runs a single wizard step that asks whether the person tried to hide their behavior, shown by
 * WasConcealedFragment. The answer is stored on the ActivityReport as an int. For review, 0 shows
 * as "No", 1 as "Yes", and any other value as empty text.
 */
package com.miroren.twandroid.task;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.miroren.twandroid.NullState;
import com.miroren.twandroid.SummaryText;
import com.miroren.twandroid.WizardTaskData;
import com.miroren.twandroid.fragment.WasConcealedFragment;
import com.miroren.twandroid.report.ActivityReport;

import java.util.Arrays;

public class WasConcealedTask extends StatelessTask {

    @Override
    public NullState getStateForFirstStep(ActivityReport report) {
        return new NullState();
    }

    @Override
    public NullState getStateForLastStep(ActivityReport report) {
        return new NullState();
    }

    @Override
    public Fragment fragmentForState(Context context, NullState state, WizardTaskData wizardData) {
        return WasConcealedFragment.newInstance();
    }

    @Override
    public Iterable<SummaryText<NullState>> getReviewCells(WizardTaskData wizardData) {
        String concealedString;
        // The persisted value is a tri-state int, not a boolean: 0 and 1 are answers, and -1 is
        // treated below as unanswered.
        int concealed = wizardData.getReportPersister().get().isConcealed();
        switch (concealed) {
            case 0:
                concealedString = "No";
                break;
            case 1:
                concealedString = "Yes";
                break;
            default:
                concealedString = "";
                break;
        }
        // The report is read a second time for the flag. With a stored -1 the cell shows "" and
        // its last argument is false, while 0 or 1 give true.
        return Arrays.asList(new SummaryText<NullState>("Concealed", concealedString,
                new NullState(), wizardData.getReportPersister().get().isConcealed() !=-1));
    }

    @Override
    public String getInstructionalText(Context context, NullState state, WizardTaskData wizardData) {
        return "Was the person attempting to conceal their behavior?";
    }

    @Override
    public String getTitle(Context context, NullState state, WizardTaskData wizardData) {
        return "Concealed";
    }

    @Override
    public boolean hasAnySteps(WizardTaskData wizardData) {
        return true;
    }

    /**
     * The only state is a NullState, so there is no neighboring state to move to.
     */
    @Override
    public NullState getNextState(NullState state, ActivityReport report) {
        return null;
    }

    @Override
    public NullState getPreviousState(NullState state, ActivityReport report) {
        return null;
    }
}
