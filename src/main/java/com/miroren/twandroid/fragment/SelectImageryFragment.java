/*
 * Lists the report's visual items for an actor step of the wizard and opens the tapped item full
 * screen. The step's report item comes from a lazily built ActorReportItemWrapper. That wrapper
 * combines the arguments stored by newInstance with the activity's wizard data. For reports
 * created from an alert, items open as server image URLs; otherwise videos open in the video
 * viewer and photos in the image viewer. onPause detaches the adapter and onResume reattaches the
 * same instance.
 */
package com.miroren.twandroid.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.miroren.twandroid.ActorTaskState;
import com.miroren.twandroid.ITWFragment;
import com.miroren.twandroid.ImageUtils;
import com.miroren.twandroid.R;
import com.miroren.twandroid.SelectImageryReportItem;
import com.miroren.twandroid.WizardActivity;
import com.miroren.twandroid.WizardTaskData;
import com.miroren.twandroid.activity.FullscreenImageActivity;
import com.miroren.twandroid.activity.FullscreenVideoActivity;
import com.miroren.twandroid.report.ActivityReport;
import com.miroren.twandroid.report.uploadable.Photo;
import com.miroren.twandroid.report.uploadable.Uploadable;
import com.miroren.twandroid.report.uploadable.Video;
import com.miroren.twandroid.report.uploadable.VisualItem;

public class SelectImageryFragment extends Fragment implements ITWFragment {
    private ActorReportItemWrapper _reportItemWrapper;
    /**
     * Holds the detached adapter between onPause and onResume; it is null while the list has its
     * adapter.
     */
    private ListAdapter pausedAdapter;

    @Override
    public void onPause() {
        super.onPause();
        ListView listView = (ListView) getView().findViewById(R.id.listView);
        this.pausedAdapter = listView.getAdapter();
        // Removing the adapter empties the list while the fragment is paused; the instance is kept
        // so onResume can restore it rather than build a new one.
        listView.setAdapter(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume after onCreateView this is null, because onCreateView already set an
        // adapter, so nothing is replaced.
        if (pausedAdapter != null) {
            View view = getView();

            ListView listView = (ListView) view.findViewById(R.id.listView);
            listView.setAdapter(pausedAdapter);
            this.pausedAdapter = null;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_actor_imagery, container, false);
        SelectImageryReportItem reportItem = (SelectImageryReportItem)getReportItemWrapper().getReportItem();
        ActivityReport report = ((WizardActivity) getActivity()).getReport();

        ListView listView = (ListView) view.findViewById(R.id.listView);
        listView.setAdapter(new SelectImagePagerAdapter(report, reportItem, getActivity()));
        listView.setOnItemClickListener(
                (parent, view1, position, id) -> {
                    // Assumes the list position equals the item's index in
                    // report.getVisualItems().
                    VisualItem visualItem = report.getVisualItems().get(position);
                    // For a report created from an alert, only Uploadable items open, by a URL
                    // built from the alert ID and the item's server ID. Taps on other kinds do
                    // nothing.
                    if (report.fromAlertID != null) {
                        if (visualItem instanceof Uploadable) {
                            String url = ImageUtils.getUrlOnServer(report.fromAlertID, ((Uploadable)visualItem).getServerID());
                            FullscreenImageActivity.startFullScreenImageActivity(getActivity(), url);
                        }
                    }
                    else {
                        if (visualItem instanceof Video) {
                            startActivity(FullscreenVideoActivity.newIntent(getActivity(), (Video) visualItem));
                        }
                        else if (visualItem instanceof Photo) {
                            FullscreenImageActivity.startFullScreenImageActivity(getActivity(), (Photo)visualItem, false);
                        }
                        else {
                            // Any local item that is neither a Video nor a Photo throws, and the
                            // message includes its preview path.
                            throw new IllegalStateException("No idea how to display" + visualItem.getPreviewPhotoFilePath(getActivity()));
                        }
                    }
                }
        );
        return view;
    }

    /**
     * The actor state goes into the fragment arguments, so it outlives fragment recreation and
     * getReportItemWrapper can read it back.
     */
    public static SelectImageryFragment newInstance(ActorTaskState state) {
        SelectImageryFragment f = new SelectImageryFragment();
        ActorReportItemWrapper.setStateArgs(state, f);
        return f;
    }

    /**
     * The wrapper is built on first use because it needs the host activity and the arguments. The
     * first call must happen while the fragment is attached to a WizardActivity.
     */
    private ActorReportItemWrapper getReportItemWrapper() {
        if (_reportItemWrapper == null) {
            WizardTaskData wizardData = ((WizardActivity)getActivity()).getWizardData();
           _reportItemWrapper = new ActorReportItemWrapper(getArguments(), wizardData);
        }
        return _reportItemWrapper;
    }
}
