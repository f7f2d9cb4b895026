/*
 * Dagger module that binds default implementations. It provides the biometrics strategy, the crash
 * and location reporters, and a settings persister built from the context. It also provides the
 * permission and site-list repositories, which are built on the auth API.
 */
package com.miroren.twandroid.biometrics

import android.content.Context
import com.miroren.twandroid.AppBehaviorDetails
import com.miroren.twandroid.persisters.UserAccountSettingsPersister
import com.miroren.twandroid.persisters.UserAccountSettingsPersisterImpl
import com.miroren.twandroid.twapi.TWAuthApi
import com.miroren.twandroid.twapi.framework.GlobalPermissionsRepo
import com.miroren.twandroid.twapi.framework.GlobalPermissionsRepoImpl
import com.miroren.twandroid.twapi.framework.SiteListRepo
import com.miroren.twandroid.twapi.framework.SiteListRepoImpl
import com.miroren.twandroid.utils.ICrashReporting
import com.miroren.twandroid.utils.ILocationReporting
import com.miroren.twandroid.utils.LameCrashReporting
import com.miroren.twandroid.utils.LameLocationReporting
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class CommunityAppsModule {

    /**
     * Singleton providers give one shared instance per component. The two repository providers
     * below are unscoped, so each injection builds a new repository.
     */
    @Singleton
    @Provides
    fun provideBiometricsStrategy(): BiometricsStrategy {
        return DefaultBiometricsStrategy()
    }

    @Singleton
    @Provides
    fun provideCrashReporting() : ICrashReporting {
        return LameCrashReporting()
    }

    @Singleton
    @Provides
    fun provideLocationReporting(): ILocationReporting {
        return LameLocationReporting()
    }

    @Singleton
    @Provides
    fun provideUserAccountSettingsPersister(context: Context): UserAccountSettingsPersister {
        return UserAccountSettingsPersisterImpl(context)
    }

    @Provides
    fun provideGlobalPermissionsRepo(authApi: TWAuthApi): GlobalPermissionsRepo {
        return GlobalPermissionsRepoImpl(authApi)
    }

    @Provides
    fun provideSiteListRepo(authApi: TWAuthApi, appBehaviorDetails: AppBehaviorDetails): SiteListRepo {
        // The site-list repository needs both the auth API and AppBehaviorDetails, so the graph
        // must provide both.
        return SiteListRepoImpl(authApi, appBehaviorDetails)
    }
}
