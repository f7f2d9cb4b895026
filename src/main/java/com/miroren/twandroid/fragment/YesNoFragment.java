/*
 * Base for wizard pages that ask a yes-or-no question. It gives MultipleChoiceFragment a report
 * item with two options, Yes then No. Reads and writes of the selection go to the subclass's
 * isSelected and setSelected, using the wizard data captured when the item is created.
 */
package com.miroren.twandroid.fragment;

import com.miroren.twandroid.ITWFragment;
import com.miroren.twandroid.MultipleChoiceReportItem;
import com.miroren.twandroid.WizardTaskData;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class YesNoFragment extends MultipleChoiceFragment<Boolean, String> implements ITWFragment {

    @Override
    protected MultipleChoiceReportItem<Boolean, String> getReportItem(final WizardTaskData wizardData) {
        return new MultipleChoiceReportItem<Boolean, String>() {
            @Override
            public boolean isSelected(Boolean optionValue) {
                return YesNoFragment.this.isSelected(optionValue, wizardData);
            }

            @Override
            public void setSelected(Boolean optionValue) {
                YesNoFragment.this.setSelected(wizardData, optionValue);
            }

            @Override
            public Map<Boolean, String> getOptions() {
                // LinkedHashMap keeps insertion order, so Yes is always listed before No.
                Map<Boolean, String> result = new LinkedHashMap<>(2);
                result.put(true, "Yes");
                result.put(false, "No");
                return result;
            }
        };
    }

    abstract protected boolean isSelected(boolean optionValue, WizardTaskData wizardData);

    abstract protected void setSelected(WizardTaskData wizardData, boolean chosen);
}
