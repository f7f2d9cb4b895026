/*
 * Adapts the generic actor print flow to UAS entries. Property prompts come from
 * propertyChoices.uasPrintChoices, and actors are looked up by index with report.getUas.
 * UAS-specific classes build the states, collection handling and report items. The only extra step
 * rule skips the cargo description prompt for a UAS whose cargo is 0.
 */
package com.miroren.twandroid.task

import com.miroren.twandroid.ActorTaskState
import com.miroren.twandroid.ICollectionManipulator
import com.miroren.twandroid.IPrintReportItemFactory
import com.miroren.twandroid.PropertyChoices
import com.miroren.twandroid.UASCollectionManipulator
import com.miroren.twandroid.WizardTaskData
import com.miroren.twandroid.report.ActivityReport
import com.miroren.twandroid.report.UASPrint

class UASPrintTask(propertyChoices: PropertyChoices) : ActorPrintTask<UASPrintTask.UASPrintTaskState, UASPrint>(propertyChoices.uasPrintChoices) {
    override fun getReportItemFactory(): IPrintReportItemFactory<UASPrint> {
        return reportItemFactory
    }

    override fun getCollectionManipulator(report: ActivityReport): ICollectionManipulator {
        return UASCollectionManipulator(report)
    }

    /**
     * stepIndex selects the prompt within propertyChoices, so it must be a valid index into that
     * list.
     */
    override fun shouldSkipStep(state: UASPrintTaskState, report: ActivityReport): Boolean {
        val propertyPrompt = propertyChoices[state.stepIndex]

        val propertyName = propertyPrompt.propertyName

        // Only the cargoDescription prompt gets its own rule. A missing UAS makes cargo null,
        // which differs from 0, so the prompt is shown. Other prompts use the inherited rule.
        if (propertyName == "cargoDescription") {
            // skip this step if the UAS carries no cargo
            return report.getUas(state.actorIndex)?.cargo == 0
        }

        return super.shouldSkipStep(state, report)
    }

    /**
     * The getter builds a new factory on every access.
     */
    internal val reportItemFactory: IPrintReportItemFactory<UASPrint>
        get() = UASPrintReportItemFactory()

    /**
     * Holds only the two indexes; the UAS itself is looked up in the report each time it is
     * needed.
     */
    class UASPrintTaskState(actorIndex: Int, stepIndex: Int) : ActorTaskState<UASPrint>(actorIndex, stepIndex) {
        override fun getActor(report: ActivityReport): UASPrint? {
            return report.getUas(actorIndex)
        }

        override fun getReportItemFactory(): IPrintReportItemFactory<UASPrint> = UASPrintReportItemFactory()
        override fun getActorType(): ActorType = ActorType.UAS
    }

    override fun getActorTaskState(actorIndex: Int, stepIndex: Int): UASPrintTaskState {
        return UASPrintTaskState(actorIndex, stepIndex)
    }

    override fun getActor(report: ActivityReport, actorIndex: Int): UASPrint? {
        return report.getUas(actorIndex)
    }

    override fun getPiiReviewCellTextForActor(wizardData: WizardTaskData, actorIndex: Int): String {
        val uas = wizardData.reportPersister.get().getUas(actorIndex)
        // A missing UAS and one without personal data both produce "None".
        if (uas == null || !uas.hasPii) {
            return "None"
        }

        // Show at most the first two properties
        val properties = ArrayList<String>()
        val sublistSize = if (properties.size < 2) properties.size else 2

        return properties.subList(0, sublistSize).joinToString(", ")
    }
}
