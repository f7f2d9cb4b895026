/*
 * Adapts the UAS entries of an ActivityReport to ICollectionManipulator, so count-editing code can
 * grow or shrink the list and record that a count was chosen. Every call reads and writes the
 * shared report directly.
 */
package com.miroren.twandroid;

import com.miroren.twandroid.report.ActivityReport;

public class UASCollectionManipulator implements ICollectionManipulator {
    private final ActivityReport report;

    public UASCollectionManipulator(ActivityReport report) {
        this.report = report;
    }

    @Override
    public void add() {
        report.newUas();
    }

    @Override
    public void removeLast() {
        // Removes the entry at index count minus one. For example, with 3 entries it removes index
        // 2. Callers should call this only when size() is above zero.
        report.removeUas(report.getUasCount() - 1);
    }

    @Override
    public int size() {
        return report.getUasCount();
    }

    @Override
    public boolean hasBeenSet() {
        return report.isUasCountChosen();
    }

    @Override
    public void setHasBeenSet() {
        // This only ever sets the flag to true; nothing here clears it.
        report.setUasCountChosen(true);
    }
}
