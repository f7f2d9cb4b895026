/*
 * Backs a Yes/No step with the report held by the wizard's report persister. The selected option
 * is the one that matches the report's UAS-visible flag, and choosing an option sets that flag and
 * also adds or removes the report's first UAS.
 */
package com.miroren.twandroid.fragment;

import androidx.fragment.app.Fragment;

import com.miroren.twandroid.WizardTaskData;
import com.miroren.twandroid.report.ActivityReport;

/**
 * Yes/No question whose answer is read from and written to the report's UAS-visible flag.
 */
public class CanSeeUasFragment extends YesNoFragment {
    @Override
    public boolean isSelected(boolean optionValue, WizardTaskData wizardData) {
        // The flag is null until answered, so neither Yes nor No is selected before that.
        return Boolean.valueOf(optionValue).equals(wizardData.getReportPersister().get().isUasVisible());
    }

    /**
     * A drone that is visible now becomes the report's first UAS, which the steps that follow
     * describe; "No" removes the one that "Yes" added.
     */
    @Override
    public void setSelected(WizardTaskData wizardData, boolean selected) {
        ActivityReport report = wizardData.getReportPersister().get();
        // A second Yes finds a UAS already there and adds no other; a No when there is no UAS
        // removes nothing.
        if (selected && report.getUasCount() == 0) {
            report.newUas();
        } else if (!selected && report.getUasCount() > 0) {
            report.removeUas(0);
        }
        report.setUasVisible(selected);
    }

    public static Fragment newInstance() {
        return new CanSeeUasFragment();
    }
}
