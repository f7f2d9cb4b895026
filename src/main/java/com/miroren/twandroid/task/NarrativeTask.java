/*
 * Single-step task in which the user writes the report's free-text narrative. It shows
 * NarrativeFragment, a multi-line text field whose report item reads and writes the narrative
 * field of the current report directly. Its one review row shows that text. When requireNarrative
 * is true, the row counts as complete only if the narrative is not blank.
 */
package com.miroren.twandroid.task;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.miroren.twandroid.ITWFragment;
import com.miroren.twandroid.NullState;
import com.miroren.twandroid.SummaryText;
import com.miroren.twandroid.TextFieldReportItem;
import com.miroren.twandroid.WizardTaskData;
import com.miroren.twandroid.fragment.TextFieldFragment;
import com.miroren.twandroid.report.ActivityReport;

import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;

public class NarrativeTask extends StatelessTask {

    private final String instructionalText;
    /**
     * Decides whether a blank narrative leaves the review row incomplete.
     */
    private final Boolean requireNarrative;

    /**
     * Uses a default instruction when none is given.
     */
    public NarrativeTask(Boolean requireNarrative) {
        this(requireNarrative, "Briefly describe what happened.");
    }

    public NarrativeTask(Boolean requireNarrative, String instructionalText) {
        this.instructionalText = instructionalText;
        this.requireNarrative = requireNarrative;
    }

    @Override public NullState getStateForFirstStep(ActivityReport report) { return new NullState(); }
    @Override public NullState getStateForLastStep(ActivityReport report) { return new NullState(); }

    @Override
    public Fragment fragmentForState(Context context, NullState taskState, WizardTaskData taskData) {
        return NarrativeFragment.newInstance();
    }

    @Override
    public String getTitle(Context context, NullState taskState, WizardTaskData taskData) {
        return "Narrative";
    }

    @Override
    public Iterable<SummaryText<NullState>> getReviewCells(WizardTaskData taskData) {
        // isBlank treats null, empty and whitespace-only text alike, so a narrative of "  " leaves
        // a required narrative incomplete; an optional narrative is always complete.
        boolean isComplete = requireNarrative ? ! StringUtils.isBlank(taskData.getReportPersister().get().narrative) : true;
        return Arrays.asList(new SummaryText<NullState>("Narrative", taskData.getReportPersister().get().narrative, new NullState(), isComplete));
    }

    @Override public boolean hasAnySteps(WizardTaskData taskData) {
        return true;
    }

    @Override
    public String getInstructionalText(Context context, NullState taskState, WizardTaskData taskData) {
        return instructionalText;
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
     * Text field screen for the narrative, built in multi-line mode.
     */
    public static class NarrativeFragment extends TextFieldFragment implements ITWFragment {

        public NarrativeFragment() {
            super(TextFieldType.MultiLine);
        }

        /**
         * Fetches the report once per call, so the returned item reads and writes the narrative of
         * that report object.
         */
        @Override
        protected TextFieldReportItem getReportItem(WizardTaskData taskData) {
            final ActivityReport report = taskData.getReportPersister().get();

            // Adapter that maps the generic text field onto the report's narrative field, with a
            // fixed display name.
            return new TextFieldReportItem() {
                @Override
                public String getValue() {
                    return report.narrative;
                }

                @Override
                public void setValue(String value) {
                    report.narrative = value;
                }

                @Override
                public String getDisplayName() {
                    return "Narrative";
                }
            };
        }

        public static Fragment newInstance() {
            return new NarrativeFragment();
        }
    }
}
