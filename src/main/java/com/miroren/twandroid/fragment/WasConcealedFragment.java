/*
 * A yes-or-no wizard page for the report's concealed flag. isSelected turns the option into 1 or 0
 * and compares it with the stored flag, and setSelected writes the choice back through the report
 * persister.
 */
package com.miroren.twandroid.fragment;

import androidx.fragment.app.Fragment;

import com.miroren.twandroid.WizardTaskData;

public class WasConcealedFragment extends YesNoFragment {
    @Override
    public boolean isSelected(boolean optionValue, WizardTaskData wizardData) {
        return (optionValue ? 1 : 0) == wizardData.getReportPersister().get().isConcealed();
    }

    @Override
    public void setSelected(WizardTaskData wizardData, boolean selected) {
        wizardData.getReportPersister().get().setConcealed(selected);
    }

    public static Fragment newInstance() {
        return new WasConcealedFragment();
    }
}
