/*
 * Runs the sighting part of the report wizard as a fixed list of four steps, walked in enum order,
 * where a state records only its current step. The wizard checks hasAnySteps first and then moves
 * with the next and previous functions. For each state it takes a fragment, a title and
 * instruction text, and each review cell points back to the step that can change it.
 */
package com.miroren.twandroid.task

import android.content.Context
import androidx.fragment.app.Fragment
import com.miroren.twandroid.ITask
import com.miroren.twandroid.ITaskState
import com.miroren.twandroid.SummaryText
import com.miroren.twandroid.WizardTaskData
import com.miroren.twandroid.activity.LocationForAltitudeFragment
import com.miroren.twandroid.adapters.VisualItemBandAdapter
import com.miroren.twandroid.fragment.AdditionalUasActivitySelectionFragment
import com.miroren.twandroid.fragment.HoveringFragment
import com.miroren.twandroid.fragment.RecordVideoFragment
import com.miroren.twandroid.report.ActivityReport
import com.miroren.twandroid.report.uploadable.VisualItem

/**
 * The steps that follow a "Yes" to the drone-visible question, all about the report's first UAS:
 * the drone is filmed, then placed on the map, which turns the tilt angle of the recording into
 * an altitude; hovering comes after that, since the altitude is kept on the hovering activity, and
 * then the drone's other activities.
 */
class UasSightingTask : ITask<UasSightingTask.UasSightingTaskState> {

    /**
     * Declaration order is the order the wizard visits, so reordering these constants reorders the
     * steps.
     */
    enum class UasSightingStep { Video, Altitude, Hovering, Activities }

    /**
     * A data class, so two states on the same step are equal.
     */
    data class UasSightingTaskState(val step: UasSightingStep) : ITaskState

    private val steps = UasSightingStep.values().toList()

    /**
     * True only when the question was answered Yes; a flag that is null or false skips every step.
     */
    override fun hasAnySteps(wizardTaskData: WizardTaskData): Boolean =
        wizardTaskData.reportPersister.get().isUasVisible() == true

    override fun getStateForFirstStep(report: ActivityReport) = UasSightingTaskState(steps.first())

    override fun getStateForLastStep(report: ActivityReport) = UasSightingTaskState(steps.last())

    /**
     * From Video, index 0, the next step is index 1, Altitude. From Activities, index 4 is past
     * the end, so getOrNull gives null and the task ends.
     */
    override fun getNextState(state: UasSightingTaskState, report: ActivityReport): UasSightingTaskState? =
        steps.getOrNull(steps.indexOf(state.step) + 1)?.let { UasSightingTaskState(it) }

    /**
     * From Video, index -1 gives null, so going back leaves this task.
     */
    override fun getPreviousState(state: UasSightingTaskState, report: ActivityReport): UasSightingTaskState? =
        steps.getOrNull(steps.indexOf(state.step) - 1)?.let { UasSightingTaskState(it) }

    /**
     * The when covers every step, so a new step does not compile until it gets a fragment, a title
     * and text.
     */
    override fun fragmentForState(context: Context, state: UasSightingTaskState, wizardData: WizardTaskData): Fragment =
        when (state.step) {
            UasSightingStep.Video -> RecordVideoFragment.newInstance()
            UasSightingStep.Altitude -> LocationForAltitudeFragment.newInstance()
            UasSightingStep.Hovering -> HoveringFragment.newInstance()
            UasSightingStep.Activities -> AdditionalUasActivitySelectionFragment()
        }

    override fun getTitle(context: Context, state: UasSightingTaskState, wizardData: WizardTaskData): String =
        when (state.step) {
            UasSightingStep.Video -> "Drone Video"
            UasSightingStep.Altitude -> "Drone Location"
            UasSightingStep.Hovering -> "Hovering"
            UasSightingStep.Activities -> "Drone Activities"
        }

    override fun getInstructionalText(context: Context, state: UasSightingTaskState, wizardData: WizardTaskData): String =
        when (state.step) {
            UasSightingStep.Video -> "Point the camera at the drone and record a short video."
            UasSightingStep.Altitude -> "Tap the map where the drone is, to estimate its altitude."
            UasSightingStep.Hovering -> "Was the drone hovering?"
            UasSightingStep.Activities -> "What else was the drone doing?"
        }

    /**
     * Hovering shows once answered, and the altitude once the map step has estimated one.
     */
    override fun getReviewCells(wizardData: WizardTaskData): Iterable<SummaryText<UasSightingTaskState>> {
        val report = wizardData.reportPersister.get()
        val cells = mutableListOf<SummaryText<UasSightingTaskState>>()
        // Hovering is stored as an Int where 1 means Yes and any other value shows No; a missing
        // UAS or a null value adds no cell.
        report.getUas(0)?.wasHovering?.let {
            cells.add(SummaryText("UAS Hovering", if (it == 1) "Yes" else "No", UasSightingTaskState(UasSightingStep.Hovering), true))
        }
        // The altitude cell needs at least one route point and also a non-null estimate string.
        if (!report.route.isEmpty()) {
            report.getAltitudeEstimateString()?.let {
                cells.add(SummaryText("UAS Altitude", it, UasSightingTaskState(UasSightingStep.Altitude), true))
            }
        }
        return cells
    }

    override fun getVisibleItems(state: UasSightingTaskState?, report: ActivityReport): List<VisualItem> {
        // The state is ignored, so every step shows the same items.
        return VisualItemBandAdapter.visualItemsForReport(report)
    }
}
