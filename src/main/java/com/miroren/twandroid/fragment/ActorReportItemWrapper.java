/*
 * Turns an actor task state into fragment arguments and back again, and resolves the report item
 * that state points at. setStateArgs writes the type ordinal, actor index and step index. The
 * constructor rebuilds a type-specific state from those values and asks it for its item, which
 * then supplies the title and instructional text.
 */
package com.miroren.twandroid.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.miroren.twandroid.ActorTaskState;
import com.miroren.twandroid.IActorReportItem;
import com.miroren.twandroid.IReportItem;
import com.miroren.twandroid.WizardTaskData;
import com.miroren.twandroid.task.ActorType;
import com.miroren.twandroid.task.PersonPrintTask;
import com.miroren.twandroid.task.UASPrintTask;
import com.miroren.twandroid.task.VehiclePrintTask;

import java.util.Locale;

public class ActorReportItemWrapper {

    /**
     * These three keys are shared by setStateArgs and getActorTaskState, so both sides read and
     * write the same entries.
     */
    private static String ACTOR_INDEX = "ACTOR_INDEX";
    private static String ACTOR_TYPE = "ACTOR_TYPE";
    private static String STEP_INDEX = "STEP_INDEX";

    private final ActorTaskState state;
    private final IActorReportItem reportItem;

    public ActorReportItemWrapper(Bundle args, WizardTaskData data) {
        state = getActorTaskState(args);
        reportItem = state.getReportItem(data);
    }

    public static void setStateArgs(ActorTaskState actorState, Fragment fragment){
        Bundle args = fragment.getArguments();
        // A new Bundle is attached to the fragment before it is filled. Existing arguments are
        // filled in place.
        if(args == null){
            args = new Bundle();
            fragment.setArguments(args);
        }
        args.putInt(ACTOR_TYPE, actorState.getActorType().ordinal());
        args.putInt(ACTOR_INDEX, actorState.getActorIndex());
        args.putInt(STEP_INDEX, actorState.getStepIndex());
    }

    private static ActorTaskState getActorTaskState(Bundle args) {
        // Despite its name, this local holds the ACTOR_TYPE ordinal. The actor index itself is
        // read separately in each case below.
        int actorIndex = args.getInt(ACTOR_TYPE);
        ActorType actorType = ActorType.values()[actorIndex];
        switch(actorType){
            case Person:
                return new PersonPrintTask.PersonPrintTaskState(args.getInt(ACTOR_INDEX),
                    args.getInt(STEP_INDEX));
            case Vehicle:
                return new VehiclePrintTask.VehicleTaskState(args.getInt(ACTOR_INDEX),
                    args.getInt(STEP_INDEX));
            case UAS:
                return new UASPrintTask.UASPrintTaskState(args.getInt(ACTOR_INDEX),
                    args.getInt(STEP_INDEX));
            default:
                // For other types the state is null, and the constructor then throws
                // NullPointerException when it calls getReportItem on it.
                return null;
        }
    }

    public String getTitle() {
        String prefix = state.getLabelPrefix();
        // The displayed number is one-based. Example: prefix "P", actor index 0 and item title
        // "Name" give "P 1 Name".
        int index = state.getActorIndex() + 1;
        String reportItemName = reportItem.getTitle();
        // Locale.ENGLISH keeps the digit formatting the same whatever the device locale is.
        return String.format(Locale.ENGLISH, "%s %d %s", prefix, index, reportItemName);
    }

    public String getInstructionalText() {
        return reportItem.getInstructionalText();
    }

    public IReportItem getReportItem() {
        return reportItem;
    }
}
