/*
 * Shows the wizard's review cells as a list and moves the wizard to a cell's state when the user
 * taps it. onResume copies the activity's current cells, builds a SummaryCellAdapter over the copy
 * and sets the click handler. setUserVisibleHint gives that same adapter a new copy whenever the
 * page becomes visible, so changes made on other wizard pages appear without rebuilding the view.
 * The host activity must be a WizardActivity.
 */
package com.miroren.twandroid.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.miroren.twandroid.ITWFragment;
import com.miroren.twandroid.R;
import com.miroren.twandroid.SummaryText;
import com.miroren.twandroid.WizardActivity;
import com.miroren.twandroid.WizardState;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a summary list in fragment_choice_entry layout, so that user can select a cell to be linked to that part
 * of the report.
 */
public class ReportReviewFragment extends Fragment implements ITWFragment {
    private List<SummaryText<WizardState>> summaries;

    public static ReportReviewFragment newInstance() {
        return new ReportReviewFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choice_entry, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is copied, so later changes to the activity's list reach the adapter only on
        // the next refresh.
        summaries = new ArrayList<>(((WizardActivity)getActivity()).getReviewCells());
        ListView listView = (ListView) getView().findViewById(R.id.listView);
        listView.setAdapter(new SummaryCellAdapter(summaries));
        // The handler reads the summaries field when the user taps, so the tapped position indexes
        // the most recently refreshed list.
        listView.setOnItemClickListener(
                (parent, view, position, id) ->
                        ((WizardActivity) getActivity()).goToState(summaries.get(position).getState()));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists there is nothing to refresh; onResume builds the list in that
        // case.
        if (isVisibleToUser && getView() != null) {
            summaries = new ArrayList<>(((WizardActivity)getActivity()).getReviewCells());
            ListView listView = (ListView) getView().findViewById(R.id.listView);
            ((SummaryCellAdapter)listView.getAdapter()).setSummaries(summaries);
        }
    }
}
