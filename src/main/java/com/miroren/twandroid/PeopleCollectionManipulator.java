/*
 * Adapts an ActivityReport's list of people to ICollectionManipulator by forwarding each call to
 * the report, so the count and the chosen flag live in the report.
 */
package com.miroren.twandroid;

import com.miroren.twandroid.report.ActivityReport;

public class PeopleCollectionManipulator implements ICollectionManipulator{
    private final ActivityReport report;

    public PeopleCollectionManipulator(ActivityReport report) {
        this.report = report;
    }

    @Override
    public void add() {
        report.newPerson();
    }

    @Override
    public void removeLast() {
        // Removes the person at index count minus one, e.g. index 2 when three people exist.
        report.removePerson(report.getPeopleCount() - 1);
    }

    @Override
    public int size() {
        return report.getPeopleCount();
    }

    @Override
    public boolean hasBeenSet() {
        return report.isPersonCountChosen();
    }

    @Override
    public void setHasBeenSet() {
        report.setPersonCountChosen(true);
    }
}
