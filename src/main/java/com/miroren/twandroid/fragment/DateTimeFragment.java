/*
 * Shows the report's start time as a two-row list, with the full date in row 0 and a short time in
 * row 1, both formatted in US English from the ActivityReport that the hosting WizardActivity
 * holds. Tapping a row opens a date or time picker seeded with the current start time, and the
 * fragment itself is the listener for both dialogs. Each pick merges only the chosen fields into
 * the existing start time, writes it back to the report and calls notifyDataSetChanged so the rows
 * reformat. onCreateView must run before any dialog callback, because it sets the report and
 * adapter fields those callbacks use.
 */
package com.miroren.twandroid.fragment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import com.miroren.twandroid.R;
import com.miroren.twandroid.WizardActivity;
import com.miroren.twandroid.report.ActivityReport;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateTimeFragment extends Fragment implements TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener {
    private ActivityReport report;
    private BaseAdapter adapter;

    public static DateTimeFragment newInstance() {
        // Right now there isn't anything I need to set up.  Maybe someday.
        return new DateTimeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_choice_entry, container, false);
        ListView listView = (ListView) result.findViewById(R.id.listView);

        // The host activity must be a WizardActivity or this cast fails. The report object comes
        // from the activity, so edits made here act on the activity's report.
        report = ((WizardActivity)getActivity()).getReport();

        adapter = new DateTimeListAdapter(report);
        listView.setAdapter(adapter);

        // Positions match the adapter rows: 0 is the date row and 1 is the time row. Any other
        // position does nothing.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            switch (position) {
                case 0:
                    showDatePickerDialog();
                    break;
                case 1:
                    showTimePickerDialog();
                    break;
                default:
                    break;
            }
        });

        return result;
    }

    /**
     * Adapter with exactly two rows. Each row's text is formatted from the report's current start
     * time every time getView runs, so notifyDataSetChanged is enough to show an updated time.
     */
    private class DateTimeListAdapter extends BaseAdapter {
        private final ActivityReport report;

        public DateTimeListAdapter(ActivityReport report) {
            super();
            this.report = report;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public String getItem(int position) {
            switch (position) {
                case 0:
                    // FULL style with Locale.US gives a spelled-out date that includes the
                    // weekday, whatever the device language.
                    return SimpleDateFormat.getDateInstance(SimpleDateFormat.FULL, Locale.US).format(report.getStartTime());
                case 1:
                    return SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT, Locale.US).format(report.getStartTime());
                default:
                    // getCount is 2, so positions outside 0 and 1 fall back to an empty string.
                    return "";
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled convertView is reused when one is given; otherwise the row is inflated.
            // The layout's root must be a TextView for either cast to hold.
            LayoutInflater vi = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            TextView v = (TextView) convertView;
            if (v == null) {
                v = (TextView)vi.inflate(R.layout.simple_list_item_checked, parent, false);
            }
            v.setText(getItem(position));
            return v;
        }
    }

    private void showDatePickerDialog()
    {
        // Calendar.MONTH is zero-based, which is the same convention DatePickerDialog uses, so the
        // month is passed through without adjustment.
        Calendar currentTime = Calendar.getInstance();
        currentTime.setTime(report.getStartTime());
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH), currentTime.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Starts from the existing start time so the date, seconds and milliseconds survive and
        // only the hour and minute change. For example, a start of 09:15:30 with 14:05 picked
        // becomes 14:05:30 on the same day.
        Calendar newTime = Calendar.getInstance();
        newTime.setTime(report.getStartTime());
        newTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        newTime.set(Calendar.MINUTE, minute);
        report.setStartTime(newTime.getTime());

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar newTime = Calendar.getInstance();
        newTime.setTime(report.getStartTime());
        // The three-argument set replaces year, month and day and keeps the time of day, so a date
        // pick never moves the hour or minute.
        newTime.set(year, monthOfYear, dayOfMonth);
        report.setStartTime(newTime.getTime());

        adapter.notifyDataSetChanged();
    }

    private void showTimePickerDialog()
    {
        Calendar currentTime = Calendar.getInstance();
        currentTime.setTime(report.getStartTime());
        // The 24-hour display follows the device setting, but onTimeSet receives hourOfDay in the
        // range 0 to 23 either way.
        TimePickerDialog dialog = new TimePickerDialog(getActivity(), this, currentTime.get(Calendar.HOUR_OF_DAY), currentTime.get(Calendar.MINUTE), DateFormat.is24HourFormat(getActivity()));
        dialog.show();
    }
}
