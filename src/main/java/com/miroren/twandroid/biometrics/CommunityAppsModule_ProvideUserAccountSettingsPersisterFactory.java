/*
 * Builds a UserAccountSettingsPersister by passing a Context to CommunityAppsModule. get reads
 * contextProvider when it runs and hands the Context to the proxy. The proxy calls the module and
 * checks the result for null. A caller that already holds a Context can call the proxy directly.
 */
package com.miroren.twandroid.biometrics;

import android.content.Context;

import com.miroren.twandroid.persisters.UserAccountSettingsPersister;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds the account settings persister from the module, with a Context as its
 * only input.
 */
public final class CommunityAppsModule_ProvideUserAccountSettingsPersisterFactory implements Factory<UserAccountSettingsPersister> {
  private final CommunityAppsModule module;

  private final Provider<Context> contextProvider;

  public CommunityAppsModule_ProvideUserAccountSettingsPersisterFactory(CommunityAppsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAccountSettingsPersister get() {
    return provideInstance(module, contextProvider);
  }

  public static UserAccountSettingsPersister provideInstance(CommunityAppsModule module,
      Provider<Context> contextProvider) {
    // The Context is fetched per call, so each persister is built with the provider's current
    // Context.
    return proxyProvideUserAccountSettingsPersister(module, contextProvider.get());
  }

  public static CommunityAppsModule_ProvideUserAccountSettingsPersisterFactory create(
      CommunityAppsModule module, Provider<Context> contextProvider) {
    return new CommunityAppsModule_ProvideUserAccountSettingsPersisterFactory(module, contextProvider);
  }

  public static UserAccountSettingsPersister proxyProvideUserAccountSettingsPersister(
      CommunityAppsModule instance, Context context) {
    // A null persister from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserAccountSettingsPersister(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
