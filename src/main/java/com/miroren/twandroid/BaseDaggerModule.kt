/*
 * Supplies Dagger with app-wide objects tied to the Context passed in at construction: the globals
 * interface, the context itself, property choices and an image downloader. Globals, context and
 * downloader are singleton-scoped. Property choices are unscoped, so each request rereads the
 * account's unit system and returns the cached set for that system.
 */
package com.miroren.twandroid

import android.content.Context
import com.miroren.twandroid.auth.AuthTokenHolder
import com.miroren.twandroid.persisters.UserAccountSettingsPersister
import com.miroren.twandroid.twapi.UnitSystem
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class BaseDaggerModule(private val context: Context) {
    /**
     * Filled on first request for each unit system and kept for the life of this module instance.
     */
    private var metricPropertyChoices: PropertyChoices? = null
    private var imperialPropertyChoices: PropertyChoices? = null

    @Provides
    @Singleton
    fun provideITWGlobals(globals: TWGlobals): ITWGlobals {
        // Binds ITWGlobals to the injected TWGlobals, so asking for the interface yields that
        // instance.
        return globals
    }

    @Provides
    @Singleton
    fun provideContext(): Context {
        return context
    }

    // Person print choices tied to the other unit system are dropped; each unit system's choices are built once.
    @Provides
    fun providePropertyChoices(accountSettingsPersister: UserAccountSettingsPersister): PropertyChoices {
        return when (accountSettingsPersister.unitSystem) {
            UnitSystem.Metric -> {
                if (metricPropertyChoices == null) {
                    // Both raw resources are loaded in full for each unit system, so once both
                    // systems are requested two loaded copies are held.
                    val propertyChoices = FilePropertyChoices(context.resources, R.raw.property_choices, R.raw.tasks)
                    propertyChoices.personPrintChoices =
                        propertyChoices.personPrintChoices.filter { it !is PrintAttribute.SingleChoice || it.unitSystem != UnitSystem.Imperial }
                    metricPropertyChoices = propertyChoices
                }
                // Cannot be null here, because the block above assigns it whenever it is empty.
                metricPropertyChoices!!
            }
            UnitSystem.Imperial -> {
                if (imperialPropertyChoices == null) {
                    val propertyChoices = FilePropertyChoices(context.resources, R.raw.property_choices, R.raw.tasks)
                    propertyChoices.personPrintChoices =
                        propertyChoices.personPrintChoices.filter { it !is PrintAttribute.SingleChoice || it.unitSystem != UnitSystem.Metric }
                    imperialPropertyChoices = propertyChoices
                }
                imperialPropertyChoices!!
            }
        }
    }

    @Singleton
    @Provides
    fun provideImageDownloader(authTokenHolder: AuthTokenHolder): MiroRenImageDownloader {
        return MiroRenImageDownloader(context, authTokenHolder)
    }
}
