/*
 * Wizard task that asks how many people, vehicles or unmanned aircraft were present. The actor
 * type, fixed at construction, chooses the prompt, the title, the review label and which persisted
 * count is summarized. The counting itself happens in the fragment built for that type.
 */
package com.miroren.twandroid.task

import android.content.Context
import androidx.fragment.app.Fragment
import com.miroren.twandroid.NullState
import com.miroren.twandroid.R
import com.miroren.twandroid.SummaryText
import com.miroren.twandroid.WizardTaskData
import com.miroren.twandroid.fragment.ActorCountFragment

class ActorCountTask(private val actorType: ActorType) : StatelessTask() {
    /**
     * The UAS variant reports no steps, while person and vehicle counts report one, even though
     * the UAS text and review branches remain.
     */
    override fun hasAnySteps(wizardTaskData: WizardTaskData) = actorType != ActorType.UAS

    override fun fragmentForState(context: Context?, taskState: NullState?,
                                  wizardData: WizardTaskData?): Fragment =
            ActorCountFragment.newInstance(actorType)

    override fun getReviewCells(wizardData: WizardTaskData): Iterable<SummaryText<NullState>> {
        val stepName = when (actorType) {
            ActorType.Person -> "Number of People"
            ActorType.Vehicle -> "Number of Vehicles"
            ActorType.UAS -> "Number of UASs"
        }
        val stepSummary = when (actorType) {
            ActorType.Person ->
                wizardData.reportPersister.get().peopleCount.toString()
            ActorType.Vehicle ->
                wizardData.reportPersister.get().vehicleCount.toString()
            ActorType.UAS ->
                wizardData.reportPersister.get().uasCount.toString()
        }
        // Always returns exactly one cell marked true regardless of the value, so a count of 0
        // still appears as "0".
        return listOf(SummaryText(stepName, stepSummary, NullState(), true))
    }

    override fun getInstructionalText(context: Context, state: NullState?,
                                      wizardData: WizardTaskData?): String {
        val actorTypeName = when (actorType) {
            ActorType.Person -> context.getString(R.string.actor_plural_person)
            ActorType.Vehicle -> context.getString(R.string.actor_plural_vehicle)
            ActorType.UAS -> context.getString(R.string.actor_plural_uas)
        }
        // The plural name comes from resources but is inserted into a fixed English sentence.
        return String.format("How many %s were present?", actorTypeName)
    }

    override fun getTitle(context: Context, state: NullState?, wizardData: WizardTaskData): String {
        return when (actorType) {
            ActorType.Person -> context.getString(R.string.title_activity_people_count)
            ActorType.Vehicle -> context.getString(R.string.title_activity_vehicle_count)
            ActorType.UAS -> context.getString(R.string.title_activity_uas_count)
        }
    }

}
