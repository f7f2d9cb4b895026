/*
 * Adapts the vehicle entries of an ActivityReport to ICollectionManipulator, so shared
 * count-editing code can add or drop vehicles and mark the count as chosen. All state lives in the
 * report.
 */
package com.miroren.twandroid;

import com.miroren.twandroid.report.ActivityReport;

public class VehicleCollectionManipulator implements ICollectionManipulator {
    private final ActivityReport report;

    public VehicleCollectionManipulator(ActivityReport report) {
        this.report = report;
    }

    @Override
    public void add() {
        report.newVehicle();
    }

    @Override
    public void removeLast() {
        // Drops the last vehicle at index count minus one. For example, with 2 vehicles it removes
        // index 1. Callers should call this only when size() is above zero.
        report.removeVehicle(report.getVehicleCount() - 1);
    }

    @Override
    public int size() {
        return report.getVehicleCount();
    }

    @Override
    public boolean hasBeenSet() {
        return report.isVehicleCountChosen();
    }

    @Override
    public void setHasBeenSet() {
        // The chosen flag is only ever set to true here and never reset.
        report.setVehicleCountChosen(true);
    }
}
