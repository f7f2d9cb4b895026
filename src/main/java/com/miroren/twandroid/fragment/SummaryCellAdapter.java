/*
 * Adapts a list of wizard summaries to two-line rows, each showing a title, a detail line and a
 * valid or invalid icon. The adapter keeps the list it is given as is. Callers swap in a new list
 * through setSummaries, which also tells the list view to redraw.
 */
package com.miroren.twandroid.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TwoLineListItem;

import com.miroren.twandroid.R;
import com.miroren.twandroid.SummaryText;
import com.miroren.twandroid.WizardState;

import java.util.List;

class SummaryCellAdapter extends BaseAdapter {
    private List<SummaryText<WizardState>> summaries;
    
    SummaryCellAdapter(List<SummaryText<WizardState>> summaries) {
        this.summaries = summaries;
    }
    
    
    @Override
    public int getCount() {
        return summaries.size();
    }

    @Override
    public Object getItem(int position) {
        return summaries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so IDs follow list order and change when setSummaries
        // supplies a reordered list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

       LayoutInflater inflater = LayoutInflater.from(parent.getContext());
       TwoLineListItem twoLineListItem;
       // Recycled rows are reused as they are, so the icon and both text lines are rewritten below
       // for the new position.
       if (convertView != null) {
           twoLineListItem = (TwoLineListItem)convertView;
       
        } else {
           twoLineListItem = (TwoLineListItem) inflater.inflate(R.layout.simple_list_item_2_with_validation, parent, false);
       }

        SummaryText<WizardState> summary = summaries.get(position);

        ImageView validIcon = (ImageView)twoLineListItem.findViewById(R.id.validIcon);
        validIcon.setImageDrawable(parent.getContext().getResources().getDrawable(drawableForValidity(summary.getValid())));
        twoLineListItem.getText1().setText(summary.getTitle());
        twoLineListItem.getText2().setText(summary.getDetail());

        return twoLineListItem;
    }

    /**
     * Without notifyDataSetChanged the list view would keep showing rows from the old list until
     * something else made it redraw.
     */
    public void setSummaries(List<SummaryText<WizardState>> summaries) {
        this.summaries = summaries;
        notifyDataSetChanged();
    }

    private int drawableForValidity(boolean valid) {
        return valid ? R.drawable.valid : R.drawable.invalid;
    }
}
