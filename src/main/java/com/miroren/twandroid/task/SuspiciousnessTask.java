/*
 * Runs a single wizard step that asks how suspicious the activity was and stores the answer as a
 * number in the shared ActivityReport. The nested fragment shows the options from the wizard's
 * choices and reads and writes the report field directly. The task has one NullState step, and
 * getReviewCells turns the stored number back into a label for the review screen.
 */
package com.miroren.twandroid.task;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.miroren.twandroid.ITWFragment;
import com.miroren.twandroid.MultipleChoiceReportItem;
import com.miroren.twandroid.NullState;
import com.miroren.twandroid.SummaryText;
import com.miroren.twandroid.WizardTaskData;
import com.miroren.twandroid.fragment.MultipleChoiceFragment;
import com.miroren.twandroid.report.ActivityReport;

import java.util.Collections;
import java.util.Map;

public class SuspiciousnessTask extends StatelessTask {

	/**
	 * Multiple-choice fragment whose options are suspiciousness values keyed by Integer, each
	 * shown with a String label.
	 */
	public static class SuspiciousnessFragment extends MultipleChoiceFragment<Integer, String> implements ITWFragment {

		public static Fragment newInstance() {
			return new SuspiciousnessFragment();
		}

		@Override
		protected MultipleChoiceReportItem<Integer, String> getReportItem(final WizardTaskData wizardData) {
			// The report is fetched once, and the adapter below closes over this instance, so each
			// selection changes this same object.
			final ActivityReport report = wizardData.getReportPersister().get();
			return new MultipleChoiceReportItem<Integer, String>() {

				@Override
				public boolean isSelected(Integer item) {
					// An option counts as selected when its key equals the value stored on the
					// report.
					return report.suspiciousness == item;
				}

				@Override
				public void setSelected(Integer item) {
					// Picking an option overwrites the previous value, so only one level is held
					// at a time.
					report.suspiciousness = item;
				}

				@Override
				public Map<Integer, String> getOptions() {
					// Option keys here are the values that end up in report.suspiciousness.
					return wizardData.getChoices().getSuspiciousnessChoices();
				}

			};
		}
	}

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
		return SuspiciousnessFragment.newInstance();
	}

	@Override
	public Iterable<SummaryText<NullState>> getReviewCells(WizardTaskData wizardData) {
		ActivityReport report = wizardData.getReportPersister().get();
		String title = "Level of Suspicion";
		// The stored number is mapped back to its label through the same choices object that
		// supplied the options.
		String level = wizardData.getChoices().suspiciousnessString(report.suspiciousness);
		// Zero is taken as "not answered", so a report with suspiciousness 0 gives a review cell
		// whose last flag is false.
		boolean hasSuspiciousness = report.suspiciousness != 0;
		return Collections.singletonList(new SummaryText<>(title, level, new NullState(), hasSuspiciousness));
	}

	@Override
	public String getInstructionalText(Context context, NullState state, WizardTaskData wizardData) {
		return "How suspicious was the activity?";
	}

	@Override
	public String getTitle(Context context, NullState state, WizardTaskData wizardData) {
		return "Suspiciousness";
	}

	@Override
	public boolean hasAnySteps(WizardTaskData wizardData) {
		return true;
	}

	/**
	 * The task has one state, so there is no next or previous state to return.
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
