/*
 * Drives a wizard task of at most two steps: the user picks a social media type from a
 * multiple-choice list, then enters a profile handle in a single-line text field, but only when
 * the chosen type is neither -1 nor 0. The navigation methods map each SocialMediaTaskState to its
 * neighbour and return null at either end. fragmentForState turns a state into the matching nested
 * fragment. The fragments and getReviewCells share the ActivityReport fields socialMediaType and
 * socialMediaHandle through the wizard's reportPersister, so the type must be stored before the
 * handle step can appear.
 */
package com.miroren.twandroid.task

import android.content.Context
import androidx.fragment.app.Fragment
import com.miroren.twandroid.ITWFragment
import com.miroren.twandroid.ITask
import com.miroren.twandroid.ITaskState
import com.miroren.twandroid.MultipleChoiceReportItem
import com.miroren.twandroid.SummaryText
import com.miroren.twandroid.TextFieldReportItem
import com.miroren.twandroid.WizardTaskData
import com.miroren.twandroid.adapters.VisualItemBandAdapter
import com.miroren.twandroid.fragment.MultipleChoiceFragment
import com.miroren.twandroid.fragment.TextFieldFragment
import com.miroren.twandroid.report.ActivityReport
import com.miroren.twandroid.report.uploadable.VisualItem

class SocialMediaTask : ITask<SocialMediaTask.SocialMediaTaskState> {

    /**
     * Wraps the current step; as a data class, two states with the same step compare equal.
     */
    data class SocialMediaTaskState(val step: SocialMediaTaskStep) : ITaskState

    override fun getStateForFirstStep(report: ActivityReport): SocialMediaTaskState {
        return SocialMediaTaskState(SocialMediaTaskStep.Media)
    }

    /**
     * Only Handle has a predecessor; going back from Media returns null, meaning there is no
     * earlier step inside this task.
     */
    override fun getPreviousState(state: SocialMediaTaskState, report: ActivityReport): SocialMediaTaskState? {
        return when (state.step) {
            SocialMediaTaskStep.Handle -> SocialMediaTaskState(SocialMediaTaskStep.Media)
            else -> null
        }
    }

    override fun getNextState(state: SocialMediaTaskState, report: ActivityReport): SocialMediaTaskState? {
        return when (state.step) {
            SocialMediaTaskStep.Media -> {
                // Re-evaluated on each call, so the handle step appears or disappears as soon as
                // socialMediaType changes.
                if (this.reportCanIncludeHandle(report)) {
                    SocialMediaTaskState(SocialMediaTaskStep.Handle)
                } else {
                    null
                }
            }
            else -> null
        }
    }

    /**
     * Mirrors getNextState, so entering this task from its end lands on Handle exactly when
     * forward navigation would have reached it.
     */
    override fun getStateForLastStep(report: ActivityReport): SocialMediaTaskState {
        val step = when {
            this.reportCanIncludeHandle(report) -> SocialMediaTaskStep.Handle
            else -> SocialMediaTaskStep.Media
        }

        return SocialMediaTaskState(step);
    }

    override fun fragmentForState(context: Context, taskState: SocialMediaTaskState, wizardData: WizardTaskData): Fragment {
        return when (taskState.step) {
            SocialMediaTaskStep.Media -> SocialMediaTypeFragment.newInstance()
            SocialMediaTaskStep.Handle -> SocialMediaHandleFragment.newInstance()
        }
    }

    override fun getReviewCells(wizardData: WizardTaskData): Iterable<SummaryText<SocialMediaTaskState>> {
        val report = wizardData.reportPersister.get()

        // With type label "X" and handle "@h" the text is "X: @h". If a handle was typed and the
        // type was later changed to 0, the handle stays in the report but is left out here.
        val reviewText = if (reportCanIncludeHandle(report) && report.socialMediaHandle.isNotEmpty()) {
            "${wizardData.choices.socialMediaTypeChoices[report.socialMediaType]}: ${report.socialMediaHandle}"
        } else {
            // Falls back to an empty string when the stored type has no entry in the choices map.
            wizardData.choices.socialMediaTypeChoices[report.socialMediaType] ?: ""
        }

        // One cell whose tap target is the Media step; it counts as valid once any type other than
        // -1 is stored.
        return listOf(
                SummaryText("Social Media",
                        reviewText,
                        SocialMediaTaskState(SocialMediaTaskStep.Media),
                        report.socialMediaType != -1))
    }

    override fun getInstructionalText(context: Context, state: SocialMediaTaskState, wizardData: WizardTaskData): String {
        return when (state.step) {
            SocialMediaTaskStep.Media -> "If Social Media was used to express the problem, what was used?"
            SocialMediaTaskStep.Handle -> "Provide information on what social media profile/account was used, if available."
        }
    }

    override fun getTitle(context: Context, state: SocialMediaTaskState, wizardData: WizardTaskData): String {
        return when (state.step) {
            SocialMediaTaskStep.Media -> "Social Media"
            SocialMediaTaskStep.Handle -> "Social Media Profile"
        }
    }

    override fun getVisibleItems(state: SocialMediaTaskState?, report: ActivityReport): List<VisualItem> {
        return VisualItemBandAdapter.visualItemsForReport(report)
    }

    // The handle step only applies when a social media type other than -1 or 0 is selected
    private fun reportCanIncludeHandle(report: ActivityReport): Boolean {
        return report.socialMediaType != -1 && report.socialMediaType != 0;
    }

    class SocialMediaTypeFragment : MultipleChoiceFragment<Int, String>(), ITWFragment {
        override fun getReportItem(wizardData: WizardTaskData): MultipleChoiceReportItem<Int, String> {

            // The report is fetched once, so isSelected and setSelected both act on that same
            // object for the life of this item.
            val report = wizardData.reportPersister.get()
            return object : MultipleChoiceReportItem<Int, String>() {
                override fun isSelected(key: Int): Boolean {
                    return report.socialMediaType == key
                }

                override fun setSelected(key: Int) {
                    report.socialMediaType = key
                }

                // The keys are the values stored in socialMediaType, and the same map supplies the
                // labels used in the review text.
                override val options: Map<Int, String> get() {
                    return wizardData.choices.socialMediaTypeChoices;
                }
            }
        }

        companion object {
            /**
             * Use this factory method for creating new instances.
             *
             * @return A new instance of fragment SocialMediaTypeFragment.
             */
            fun newInstance(): Fragment {
                return SocialMediaTypeFragment()
            }
        }
    }

    class SocialMediaHandleFragment : TextFieldFragment(TextFieldFragment.TextFieldType.SingleLine), ITWFragment {
        override fun getReportItem(wizardData: WizardTaskData): TextFieldReportItem {
            return object : TextFieldReportItem() {
                /**
                 * Unlike the type fragment, each read and each write fetches the report from the
                 * persister again.
                 */
                override var value: String get() {
                    return wizardData.reportPersister.get().socialMediaHandle
                }

                set(value) {
                    wizardData.reportPersister.get().socialMediaHandle = value
                }

                override val displayName: String get() {
                    return "Username/Handle/Email/Phone Number"
                }
            }
        }

        companion object {

            /**
             * Use this factory method for creating new instances.
             *
             * @return A new instance of fragment SocialMediaHandleFragment.
             */
            fun newInstance(): Fragment {
                return SocialMediaHandleFragment()
            }
        }
    }

    /**
     * Always true, because the Media step is shown whatever the report holds.
     */
    override fun hasAnySteps(wizardTaskData: WizardTaskData): Boolean {
        return true
    }
}
