/*
 * Supplies the Army variant's AppBehaviorDetails to Dagger. The provided object starts from
 * DefaultCommunityAppBehavior and overrides the re-authentication credentials, which are read from
 * string resources, the main-screen intent and the ordered list of report tasks. The
 * PropertyChoices that Dagger passes in is captured and given to the three print tasks, so those
 * tasks share the choices from that injection.
 */
package com.miroren.twandroid.dagger

import android.content.Context
import android.content.Intent
import com.miroren.twandroid.AppBehaviorDetails
import com.miroren.twandroid.DefaultCommunityAppBehavior
import com.miroren.twandroid.ITask
import com.miroren.twandroid.ITaskState
import com.miroren.twandroid.PropertyChoices
import com.miroren.twandroid.R
import com.miroren.twandroid.activity.TitleActivity
import com.miroren.twandroid.task.ActivitySelectionTask
import com.miroren.twandroid.task.ActorCountTask
import com.miroren.twandroid.task.ActorType
import com.miroren.twandroid.task.AddImageryTask
import com.miroren.twandroid.task.ChooseSiteTask
import com.miroren.twandroid.task.IsUasVisibleTask
import com.miroren.twandroid.task.NarrativeTask
import com.miroren.twandroid.task.PersonPrintTask
import com.miroren.twandroid.task.ReportReviewTask
import com.miroren.twandroid.task.RouteMapTask
import com.miroren.twandroid.task.SocialMediaTask
import com.miroren.twandroid.task.StartTimeTask
import com.miroren.twandroid.task.SuspiciousnessTask
import com.miroren.twandroid.task.UASPrintTask
import com.miroren.twandroid.task.UasSightingTask
import com.miroren.twandroid.task.UserInfoTask
import com.miroren.twandroid.task.VehiclePrintTask
import com.miroren.twandroid.task.WasConcealedTask
import dagger.Module
import dagger.Provides

/**
 * Army variant of the community app. The context is only used to read the re-authentication
 * credentials from string resources.
 */
@Module
class ArmyModule(private val context: Context) {

    /**
     * Not scoped: every injection gets a new behavior object built around the given choices.
     */
    @Provides
    fun provideAppDetails(propertyChoices: PropertyChoices): AppBehaviorDetails {
        // Anonymous subclass that captures the module's context and the propertyChoices argument
        // for later use.
        return object : DefaultCommunityAppBehavior() {
            /**
             * These getters read the resource on every access rather than once when the object is
             * built.
             */
            override val username: String
                get() = context.getString(R.string.reauth_username)
            override val password: String
                get() = context.getString(R.string.reauth_password)

            /**
             * The title screen becomes the root of a new, cleared task.
             */
            override fun getMainActivityIntent(context: Context): Intent {
                // The parameter shadows the module's context, so the caller's context builds this
                // intent.
                return Intent(context, TitleActivity::class.java).apply {
                    // Back from the title screen therefore leaves the app instead of returning to
                    // an earlier screen.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            }

            /**
             * Tasks in report order; tasks whose steps don't apply to the report (e.g. prints with
             * no actors) are skipped by the wizard.
             */
            override fun getTasks(context: Context): List<ITask<out ITaskState>> {
                // Each call builds new task objects, so two calls never share a task instance.
                // ActorCountTask appears three times, once per ActorType, and all three come
                // before the print tasks.
                return listOf(
                    ChooseSiteTask(),
                    RouteMapTask(),
                    ActivitySelectionTask(),
                    StartTimeTask(),
                    ActorCountTask(ActorType.Person),
                    ActorCountTask(ActorType.Vehicle),
                    ActorCountTask(ActorType.UAS),
                    PersonPrintTask(propertyChoices),
                    VehiclePrintTask(propertyChoices),
                    IsUasVisibleTask(),
                    UasSightingTask(),
                    UASPrintTask(propertyChoices),
                    AddImageryTask(),
                    NarrativeTask(true),
                    SuspiciousnessTask(),
                    WasConcealedTask(),
                    SocialMediaTask(),
                    UserInfoTask(),
                    ReportReviewTask()
                )
            }
        }
    }
}
