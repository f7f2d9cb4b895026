/*
 * Lists the targets that a Dagger component extending this interface can inject: activities,
 * fragments, custom views, the application and a server warning object. Each overload takes one
 * concrete type. Dagger generates a members injector for it that sets that type's injected fields
 * from the component's bindings. A class not listed here cannot be passed to inject, so a new
 * class that uses field injection needs its own overload. Injected fields stay unset until inject
 * is called, so a target must call it before reading any of them.
 */
package com.miroren.twandroid

import com.miroren.twandroid.activity.EulaActivity
import com.miroren.twandroid.activity.LocalAuthFragment
import com.miroren.twandroid.activity.LocationForAltitudeFragment
import com.miroren.twandroid.activity.PasswordChangeDialogFragment
import com.miroren.twandroid.activity.ReportDetailView
import com.miroren.twandroid.activity.ResetPasswordActivity
import com.miroren.twandroid.activity.SiteListItemView
import com.miroren.twandroid.activity.StartApplicationActivity
import com.miroren.twandroid.activity.SubmissionFinishedActivity
import com.miroren.twandroid.activity.TWMapFragment
import com.miroren.twandroid.activity.TitleActivity
import com.miroren.twandroid.activity.TwoFactorAuthActivity
import com.miroren.twandroid.fragment.ActivityFragment
import com.miroren.twandroid.fragment.AdditionalUasActivitySelectionFragment
import com.miroren.twandroid.fragment.ChooseSiteByDistanceFragment
import com.miroren.twandroid.fragment.HoveringFragment
import com.miroren.twandroid.fragment.PersonPiiFragment
import com.miroren.twandroid.fragment.RecordVideoFragment
import com.miroren.twandroid.fragment.UserInfoFragment
import com.miroren.twandroid.fragment.VehiclePiiFragment
import com.miroren.twandroid.report.activity.ModifiersFragment
import com.miroren.twandroid.report.activity.UasModifiersFragment

interface CommonInjections {
    fun inject(activity: TitleActivity)
    fun inject(fragment: TWMapFragment)
    fun inject(activity: StartApplicationActivity)
    /**
     * ServerWarning is neither an activity nor a fragment; any class with injected fields can be
     * listed here.
     */
    fun inject(serverWarning: ServerWarning)
    fun inject(fragment: ChooseSiteByDistanceFragment)
    fun inject(fragment: ActivityFragment)
    fun inject(fragment: UserInfoFragment)
    fun inject(fragment: PersonPiiFragment)
    fun inject(fragment: VehiclePiiFragment)
    fun inject(fragment: LocationForAltitudeFragment)
    fun inject(fragment: RecordVideoFragment)
    fun inject(view: ReportDetailView)
    fun inject(activity: SubmissionFinishedActivity)
    fun inject(fragment: ModifiersFragment)
    fun inject(fragment: UasModifiersFragment)
    fun inject(activity: WizardActivity)
    fun inject(fragment: AdditionalUasActivitySelectionFragment)
    fun inject(fragment: HoveringFragment)
    fun inject(view: SiteListItemView)
    fun inject(activity: TwoFactorAuthActivity)
    fun inject(activity: EulaActivity)
    /**
     * The application is injected from the same component, so its fields share bindings with the
     * screens.
     */
    fun inject(application: TWApplication)
    fun inject(fragment: PasswordChangeDialogFragment)
    fun inject(activity: ResetPasswordActivity)
    fun inject(fragment: LocalAuthFragment)
}
