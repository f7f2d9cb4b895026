/*
 * A multiple-choice wizard step for one step of one actor. newInstance writes the actor state into
 * the arguments. The report item comes from an ActorReportItemWrapper built from those arguments
 * and the host WizardActivity's wizard data.
 */
package com.miroren.twandroid.fragment;

import androidx.fragment.app.Fragment;

import com.miroren.twandroid.ActorTaskState;
import com.miroren.twandroid.ITWFragment;
import com.miroren.twandroid.MultipleChoiceReportItem;
import com.miroren.twandroid.WizardActivity;
import com.miroren.twandroid.WizardTaskData;

public class ActorMultipleChoiceFragment extends MultipleChoiceFragment<Integer, String> implements ITWFragment {

    private ActorReportItemWrapper _reportItemWrapper;

    public static Fragment newInstance(ActorTaskState actorState) {
        ActorMultipleChoiceFragment fragment = new ActorMultipleChoiceFragment();
        ActorReportItemWrapper.setStateArgs(actorState, fragment);
        return fragment;
    }


    protected MultipleChoiceReportItem<Integer, String> getReportItem(WizardTaskData data) {
        // The cast is raw, so the item the actor state yields must be a MultipleChoiceReportItem.
        // A mismatch in its key or value types is not caught here.
        return (MultipleChoiceReportItem)getReportItemWrapper().getReportItem();
    }

    private ActorReportItemWrapper getReportItemWrapper() {
        // The wrapper is built once, on first use, and reused afterward. It takes its data from
        // the host activity, not from the data parameter, and the host must be a WizardActivity or
        // this cast throws.
        if(_reportItemWrapper == null) {
            WizardActivity activity = (WizardActivity)getActivity();
            WizardTaskData data = activity.getWizardData();

            _reportItemWrapper = new ActorReportItemWrapper(getArguments(), data);
        }
        return _reportItemWrapper;
    }
}
