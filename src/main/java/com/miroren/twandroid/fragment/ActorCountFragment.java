/*
 * Lets the user choose how many actors of one ActorType, from 0 to 4, a report holds. newInstance
 * stores the type's ordinal in the arguments, and getReportItem reads it back to wrap the
 * persisted ActivityReport in a matching collection manipulator. The returned item treats each
 * option key as a count and grows or shrinks the collection to match it.
 */
package com.miroren.twandroid.fragment;

import android.os.Bundle;

import com.miroren.twandroid.ICollectionManipulator;
import com.miroren.twandroid.ITWFragment;
import com.miroren.twandroid.MultipleChoiceReportItem;
import com.miroren.twandroid.PeopleCollectionManipulator;
import com.miroren.twandroid.UASCollectionManipulator;
import com.miroren.twandroid.VehicleCollectionManipulator;
import com.miroren.twandroid.WizardTaskData;
import com.miroren.twandroid.report.ActivityReport;
import com.miroren.twandroid.task.ActorType;

import java.util.LinkedHashMap;
import java.util.Map;

public class ActorCountFragment extends MultipleChoiceFragment<Integer, String> implements ITWFragment {
    public static ActorCountFragment newInstance(ActorType actorType) {
        ActorCountFragment fragment = new ActorCountFragment();
        // A freshly built fragment has no arguments, so a new Bundle is made. Arguments that
        // already exist are kept and extended.
        Bundle args = fragment.getArguments();
        if(args == null)
            args = new Bundle();
        // Only the ordinal is stored, so the saved value depends on ActorType's declaration order.
        // Reordering that enum changes which type an existing argument decodes to.
        args.putInt("actorType", actorType.ordinal());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MultipleChoiceReportItem<Integer, String> getReportItem(WizardTaskData data) {
        // The report is read from the persister on every call, and a new manipulator wraps it each
        // time.
        return getMultipleChoiceItem(getCollectionManipulator(data.getReportPersister().get()));
    }

    private ICollectionManipulator getCollectionManipulator(ActivityReport report) {
        int index = getArguments().getInt("actorType");
        ActorType actorType = ActorType.values()[index];
        switch(actorType){
            case Person:
                return new PeopleCollectionManipulator(report);
            case Vehicle:
                return new VehicleCollectionManipulator(report);
            case UAS:
                return new UASCollectionManipulator(report);
            default:
                // Any ActorType other than these three ends in a RuntimeException rather than a
                // null manipulator.
                throw new RuntimeException("Unknown actor type");
        }
    }

    public MultipleChoiceReportItem<Integer, String> getMultipleChoiceItem(ICollectionManipulator manipulator) {
        return new MultipleChoiceReportItem<Integer, String>(){
            @Override
            public boolean isSelected(Integer key) {
                // A count shows as selected only after setHasBeenSet has run. Because of this, an
                // untouched report with zero actors shows no choice instead of "0".
                return manipulator.hasBeenSet() && manipulator.size() == key;
            }

            @Override
            public void setSelected(Integer key) {
                setCountTo(manipulator, key);
            }

            @Override
            public Map<Integer, String> getOptions() {
                // LinkedHashMap keeps insertion order, so the options appear 0 through 4 in that
                // order.
                LinkedHashMap<Integer, String> options = new LinkedHashMap<>();
                options.put(0, "0");
                options.put(1, "1");
                options.put(2, "2");
                options.put(3, "3");
                options.put(4, "4");
                return options;
            }
        };
    }

    /**
     * Only one of the two loops does any work. Example: size 1 and val 3 runs the first loop
     * twice, adding 2, and the second loop does nothing since 3-3 is 0. Size 4 and val 2 skips the
     * first loop and removes the last 2. The collection is marked as set even when the size
     * already matched.
     */
    public static void setCountTo(ICollectionManipulator collectionManipulator, int val) {
        for(int i = val - collectionManipulator.size(); i > 0; i--){
            collectionManipulator.add();
        }
        for(int i = collectionManipulator.size() - val; i > 0; i--){
            collectionManipulator.removeLast();
        }
        collectionManipulator.setHasBeenSet();
    }
}
