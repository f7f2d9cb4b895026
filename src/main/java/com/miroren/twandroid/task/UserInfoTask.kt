/*
 * Presents the reporter's own details as a single wizard screen backed by UserInfoFragment.
 * getReviewCells reads the stored UserInfo through userInfoPersister and joins its name and
 * address into the summary. It marks the cell valid only when every field the current app
 * configuration requires is filled. The companion flags, which read AppConfig on each access,
 * decide which fields are required.
 */
package com.miroren.twandroid.task

import android.content.Context
import androidx.fragment.app.Fragment
import com.miroren.twandroid.AppConfig
import com.miroren.twandroid.NullState
import com.miroren.twandroid.R
import com.miroren.twandroid.SummaryText
import com.miroren.twandroid.WizardTaskData
import com.miroren.twandroid.fragment.UserInfoFragment
import com.miroren.twandroid.report.ActivityReport
import com.miroren.twandroid.report.UserInfo

class UserInfoTask : StatelessTask() {

    override fun getStateForFirstStep(report: ActivityReport): NullState {
        return NullState()
    }

    override fun getStateForLastStep(report: ActivityReport): NullState {
        return NullState()
    }

    override fun fragmentForState(context: Context, taskState: NullState, wizardData: WizardTaskData): Fragment {
        return UserInfoFragment.newInstance()
    }

    override fun getReviewCells(wizardData: WizardTaskData): Iterable<SummaryText<NullState>> {
        val userInfo = wizardData.userInfoPersister.get()

        val formattedDetailText = formatDetailText(userInfo)
        val state = NullState()
        val isValid = this.isValid(userInfo)

        return listOf(SummaryText("Your Information", formattedDetailText, state, isValid))
    }

    override fun getTitle(context: Context, state: NullState, wizardData: WizardTaskData): String {
        return context.getString(R.string.title_user_info_task)
    }

    override fun getInstructionalText(context: Context, state: NullState?, wizardData: WizardTaskData?): String {
        return context.getString(R.string.instructions_user_info_task)
    }

    private fun isValid(userInfo: UserInfo): Boolean {
        // Each pair couples a requirement flag with the value to check. A state ID of null or 0
        // maps to "", so it fails the same way an empty text field does.
        val varsMustBeSupplied: List<Pair<Boolean, String>> = listOf(
                Pair(isNameRequired, userInfo.name),
                Pair(isTelephoneRequired, userInfo.telephone),
                Pair(isAddressRequired, userInfo.address),
                Pair(isAddressRequired, userInfo.city),
                Pair(isAddressRequired, if (userInfo.stateID != null && userInfo.stateID != 0) "ok" else ""))

        // Returns false at the first required field that is empty; a field that isn't required
        // passes whatever it holds. Only emptiness is tested, so a value made of spaces counts as
        // supplied.
        for (toCheck: Pair<Boolean, String> in varsMustBeSupplied) {
            if (toCheck.first && toCheck.second.isEmpty()) {
                return false
            }
        }

        return true
    }

    private fun formatDetailText(userInfo: UserInfo): String {
        var lines = listOf(userInfo.name, userInfo.address)
        // Blank entries are dropped before joining, so a missing name leaves just the address with
        // no leading comma. If both are missing, the result is an empty string.
        lines = lines.filter { line -> !line.isBlank() }
        return lines.joinToString(", ")
    }

    companion object {
        /**
         * Address, city and state are required unless any of these four flags is set. Name and
         * telephone use three of them and leave out isUbmApp.
         */
        @JvmStatic
        val isAddressRequired: Boolean
            get() = !AppConfig.isUbmApp && !AppConfig.isIwatchTexasApp && !AppConfig.isIwatchNovaApp && !AppConfig.isIwatchOkApp

        @JvmStatic
        val isNameRequired: Boolean
            get() = !AppConfig.isIwatchTexasApp && !AppConfig.isIwatchNovaApp && !AppConfig.isIwatchOkApp

        @JvmStatic
        val isTelephoneRequired: Boolean
            get() = !AppConfig.isIwatchTexasApp && !AppConfig.isIwatchNovaApp && !AppConfig.isIwatchOkApp
    }

    override fun getNextState(state: NullState?, report: ActivityReport?): NullState? {
        return null
    }

    override fun getPreviousState(state: NullState?, report: ActivityReport): NullState? {
        return null
    }

    override fun hasAnySteps(wizardTaskData: WizardTaskData): Boolean {
        return true
    }
}
