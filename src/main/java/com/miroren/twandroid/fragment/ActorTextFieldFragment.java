/*
 * A single-line text entry wizard step bound to one step of one actor. newInstance stores the
 * actor state in the arguments, and the report item is resolved lazily through an
 * ActorReportItemWrapper that uses the host WizardActivity's data.
 */
package com.miroren.twandroid.fragment;

import androidx.fragment.app.Fragment;

import com.miroren.twandroid.ActorTaskState;
import com.miroren.twandroid.ITWFragment;
import com.miroren.twandroid.TextFieldReportItem;
import com.miroren.twandroid.WizardActivity;
import com.miroren.twandroid.WizardTaskData;

public class ActorTextFieldFragment extends TextFieldFragment implements ITWFragment {

    private ActorReportItemWrapper _reportItemWrapper;

    public ActorTextFieldFragment() {
        // The field type is fixed to SingleLine for every actor step shown by this fragment.
        super(TextFieldType.SingleLine);
    }

    public static Fragment newInstance(ActorTaskState actorState) {
        ActorTextFieldFragment fragment = new ActorTextFieldFragment();
        ActorReportItemWrapper.setStateArgs(actorState, fragment);
        return fragment;
    }

    protected TextFieldReportItem getReportItem(WizardTaskData data) {
        // The actor state's item must be a TextFieldReportItem. Any other item type throws
        // ClassCastException here.
        return (TextFieldReportItem)getReportItemWrapper().getReportItem();
    }

    private ActorReportItemWrapper getReportItemWrapper() {
        // The wrapper is created once and cached. Creating it needs the fragment attached to a
        // WizardActivity, and it ignores the data parameter passed to getReportItem.
        if(_reportItemWrapper == null) {
            WizardActivity activity = (WizardActivity)getActivity();
            WizardTaskData data = activity.getWizardData();

            _reportItemWrapper = new ActorReportItemWrapper(getArguments(), data);
        }
        return _reportItemWrapper;
    }
}
