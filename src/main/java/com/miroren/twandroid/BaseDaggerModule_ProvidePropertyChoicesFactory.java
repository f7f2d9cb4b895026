/*
 * Supplies PropertyChoices by getting a UserAccountSettingsPersister from its provider and passing
 * it to the module's providePropertyChoices, rejecting a null result. No instance is kept, so each
 * get() calls the module method again. create() and the constructor are two equivalent ways to
 * build the factory.
 */
package com.miroren.twandroid;

import com.miroren.twandroid.persisters.UserAccountSettingsPersister;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseDaggerModule_ProvidePropertyChoicesFactory implements Factory<PropertyChoices> {
    private final BaseDaggerModule module;
    private final Provider<UserAccountSettingsPersister> accountSettingsPersisterProvider;

    public BaseDaggerModule_ProvidePropertyChoicesFactory(BaseDaggerModule module,
        Provider<UserAccountSettingsPersister> accountSettingsPersisterProvider) {
        this.module = module;
        this.accountSettingsPersisterProvider = accountSettingsPersisterProvider;
    }

    @Override public PropertyChoices get() {
        return provideInstance(module, accountSettingsPersisterProvider);
    }

    public static PropertyChoices provideInstance(BaseDaggerModule module,
        Provider<UserAccountSettingsPersister> accountSettingsPersisterProvider) {
        // The persister is resolved when get() runs, not when the factory is built. A lazily bound
        // or scoped persister is therefore not forced until the first request.
        return proxyProvidePropertyChoices(module, accountSettingsPersisterProvider.get());
    }

    public static BaseDaggerModule_ProvidePropertyChoicesFactory create(BaseDaggerModule module,
        Provider<UserAccountSettingsPersister> accountSettingsPersisterProvider) {
        return new BaseDaggerModule_ProvidePropertyChoicesFactory(module, accountSettingsPersisterProvider);
    }

    public static PropertyChoices proxyProvidePropertyChoices(BaseDaggerModule instance,
        UserAccountSettingsPersister accountSettingsPersister) {
        // If the module returns null, this becomes a NullPointerException with the message below
        // instead of a null dependency.
        return Preconditions.checkNotNull(instance.providePropertyChoices( accountSettingsPersister),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
