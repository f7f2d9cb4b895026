/*
 * Steps through the vehicles stored on an ActivityReport and collects print attributes for each
 * one, using the generic actor print task. The report's vehicle list is reached by index through a
 * VehicleCollectionManipulator and getVehicle. Each step's VehicleTaskState holds a vehicle's
 * index and the total count. For the review screen, the vehicle's PII is condensed into a short
 * text made from its first two filled-in fields.
 */
package com.miroren.twandroid.task;

import com.miroren.twandroid.ActorTaskState;
import com.miroren.twandroid.ICollectionManipulator;
import com.miroren.twandroid.IPrintReportItemFactory;
import com.miroren.twandroid.PropertyChoices;
import com.miroren.twandroid.VehicleCollectionManipulator;
import com.miroren.twandroid.WizardTaskData;
import com.miroren.twandroid.report.ActivityReport;
import com.miroren.twandroid.report.VehiclePii;
import com.miroren.twandroid.report.VehiclePrint;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class VehiclePrintTask extends ActorPrintTask<VehiclePrintTask.VehicleTaskState, VehiclePrint> {

	/**
	 * Kept for the country and state lookups in the review text; the vehicle print choices also go
	 * to the superclass.
	 */
	private PropertyChoices propertyChoices;

	public VehiclePrintTask(PropertyChoices propertyChoices) {
		super(propertyChoices.getVehiclePrintChoices());
		this.propertyChoices = propertyChoices;
	}

	@Override
	protected ICollectionManipulator getCollectionManipulator(ActivityReport report) {
		return new VehicleCollectionManipulator(report);
	}

	@Override
	protected VehiclePrintTask.VehicleTaskState getActorTaskState(int index, int collectionCount) {
		return new VehicleTaskState(index, collectionCount);
	}

	@Override
	protected VehiclePrint getActor(ActivityReport report, int index) {
		// The index counts into the report's vehicle list, the same list the collection
		// manipulator works on.
		return report.getVehicle(index);
	}

	@Override
	protected String getPiiReviewCellTextForActor(WizardTaskData wizardData, final int index) {
		ActivityReport report = wizardData.getReportPersister().get();
		VehiclePrint vehiclePrint = report.getVehicle(index);
		// A vehicle flagged as having no PII shows "None" and its PII object is never read.
		if (!vehiclePrint.getHasPii()) {
			return "None";
		}
		VehiclePii pii = vehiclePrint.getPii();
		List<String> reviewCellStrings = new ArrayList<>();
		if (StringUtils.isNotEmpty(pii.getVin())) {
			reviewCellStrings.add(pii.getVin());
		}
		if (StringUtils.isNotEmpty(pii.getOwnerLastName())) {
			reviewCellStrings.add(pii.getOwnerLastName());
		}
		if (StringUtils.isNotEmpty(pii.getOwnerFirstName())) {
			reviewCellStrings.add(pii.getOwnerFirstName());
		}
		if (StringUtils.isNotEmpty(pii.getOwnerStreetAddress())) {
			reviewCellStrings.add(pii.getOwnerStreetAddress());
		}
		if (StringUtils.isNotEmpty(pii.getOwnerCity())) {
			reviewCellStrings.add(pii.getOwnerCity());
		}
		// A null or zero ID counts as unset; other IDs are turned into display names through the
		// country or state choices map.
		if (pii.getOwnerCountryID() != null && pii.getOwnerCountryID() != 0) {
			reviewCellStrings.add(propertyChoices.getCountryChoices().get(pii.getOwnerCountryID()));
		}
		if (pii.getOwnerStateID() != null && pii.getOwnerStateID() != 0) {
			reviewCellStrings.add(propertyChoices.getStateChoices().get(pii.getOwnerStateID()));
		}
		if (StringUtils.isNotEmpty(pii.getOwnerZip())) {
			reviewCellStrings.add(pii.getOwnerZip());
		}
		if (StringUtils.isNotEmpty(pii.getComments())) {
			reviewCellStrings.add(pii.getComments());
		}
		// Keeps at most two entries. For example, if only the owner's last name, city and zip are
		// set, the list holds those three and the cell reads "lastName, city". If nothing is set,
		// subList(0, 0) is empty and the join gives an empty string.
		int listSize = reviewCellStrings.size() >= 2 ? 2 : reviewCellStrings.size();
		return StringUtils.join(reviewCellStrings.subList(0, listSize), ", ");
	}

    @Override
    IPrintReportItemFactory<VehiclePrint> getReportItemFactory() {
        return new VehiclePrintReportItemFactory();
    }

    public static class VehicleTaskState extends ActorTaskState<VehiclePrint> {
		/**
		 * Each state makes one factory when it is built and returns that same instance every time,
		 * while the task's getReportItemFactory builds a new one per call.
		 */
		private VehiclePrintReportItemFactory reportItemFactory = new VehiclePrintReportItemFactory();

		public VehicleTaskState(int actorIndex, int actorCount) {
			super(actorIndex, actorCount);
		}

		@Override
		public VehiclePrint getActor(ActivityReport report) {
			return report.getVehicle(getActorIndex());
		}

		@Override
		public IPrintReportItemFactory<VehiclePrint> getReportItemFactory() {
			return reportItemFactory;
		}

        @Override
        public ActorType getActorType() {
            return ActorType.Vehicle;
        }
    }
}
