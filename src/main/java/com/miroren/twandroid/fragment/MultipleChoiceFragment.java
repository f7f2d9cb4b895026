/*
 * Base fragment that turns a MultipleChoiceReportItem from the wizard's data into a single-choice
 * list. Subclasses pick the item through getReportItem and may swap the row layout through
 * getLayoutId. Each option entry becomes one row, in the map's iteration order, and rows whose key
 * is selected are checked. Tapping a row stores that entry's key as the selection and advances the
 * wizard at once through goToNextState. Each row is filled by casting the inflated view to
 * ICanSetValue, so the row layout's root view must implement it for the value type.
 */
package com.miroren.twandroid.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.miroren.twandroid.MultipleChoiceReportItem;
import com.miroren.twandroid.R;
import com.miroren.twandroid.WizardActivity;
import com.miroren.twandroid.WizardTaskData;

import java.util.ArrayList;
import java.util.Map;

/**
 * This class will generate a list-view based on an instance of WizardTaskData.
 */
public abstract class MultipleChoiceFragment<K, V> extends Fragment {
    /**
     * Contract for row views: the adapter passes each option's value to setValue.
     */
    public interface ICanSetValue<T> {
        void setValue(T t);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_choice_entry, container, false);
        // Fetched once here for the click handler. refreshListAdapter calls getReportItem again
        // each time it runs.
        final MultipleChoiceReportItem<K, V> reportItem = getReportItem(((WizardActivity)getActivity()).getWizardData());
        ListView listView = (ListView) result.findViewById(R.id.listView);
        // Single choice mode makes setItemChecked keep at most one row checked.
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        refreshListAdapter(result);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // The adapter's items are Map.Entry objects, so this cast holds. Only the key is
                // stored in the report item.
                Map.Entry<K, V> everything = (Map.Entry<K, V>) parent.getItemAtPosition(position);
                K key = everything.getKey();
                reportItem.setSelected(key);
                ((WizardActivity)getActivity()).goToNextState();
            }
        });

        return result;
    }

    private void refreshListAdapter(View parent) {
        // getView() is null before the view exists or after it is destroyed, so a refresh at those
        // times does nothing.
        if (parent == null)
        {
            return;
        }

        ListView listView = (ListView) parent.findViewById(R.id.listView);
        MultipleChoiceReportItem<K, V> reportItem = getReportItem(((WizardActivity)getActivity()).getWizardData());
        // Each refresh builds a new adapter from a fresh copy of the options. Changes made to the
        // options map after this point show only on the next refresh.
        listView.setAdapter(new ReportItemAdapter<K, V>(parent.getContext(), reportItem, getLayoutId()));

        // Check each list position whose option is the selected one
        int counter = 0;
        for (Map.Entry<K, V> entry : reportItem.getOptions().entrySet())
        {
            // Positions line up with the adapter's rows because both copy from the same entrySet
            // order.
            listView.setItemChecked(counter++, reportItem.isSelected(entry.getKey()));
        }
        ((BaseAdapter)listView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Rebuilds the rows against the fragment's current root view.
     */
    protected void refreshListAdapter() {
        refreshListAdapter(getView());
    }

    /**
     * Shows or hides the view with ID progressBar inside the given root. The layout must contain
     * that view, and a null root is ignored.
     */
    protected void setInProgress(View parent, boolean inProgress) {
        if (parent == null)
        {
            return;
        }

        View progressBar = parent.findViewById(R.id.progressBar);
        progressBar.setVisibility(inProgress ? View.VISIBLE : View.GONE);
    }

    protected abstract MultipleChoiceReportItem<K, V> getReportItem(WizardTaskData wizardData);

    /**
     * Default row layout. An override must supply a layout whose root implements ICanSetValue for
     * V.
     */
    protected int getLayoutId() {
        return R.layout.simple_list_item_checked;
    }

    /**
     * Holds an ArrayList copy of the option entries so list positions index them in iteration
     * order.
     */
    private static class ReportItemAdapter<K, V> extends BaseAdapter {
        private final ArrayList<Map.Entry<K, V>> options;
        private final Context context;
        private int layoutId;

        public ReportItemAdapter(Context context, MultipleChoiceReportItem<K, V> reportItem, int layoutId) {
            this.context = context;
            this.options = new ArrayList<>(reportItem.getOptions().entrySet());
            this.layoutId = layoutId;
        }

        @Override
        public int getCount() {
            return options.size();
        }

        @Override
        public Object getItem(int position) {
            return options.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // No convertView reuse: every call inflates a new row and sets its value.
            View v = vi.inflate(layoutId, parent, false);
            ((ICanSetValue<V>) v).setValue(options.get(position).getValue());
            return v;
        }
    }
}
