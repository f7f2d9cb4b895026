/*
 * Supplies UserAccountSettingsPersisterImpl instances to the Dagger graph by reading a Context
 * from the injected provider and passing it to the persister's constructor. The static create
 * method builds the factory, and get delegates to provideInstance.
 * newUserAccountSettingsPersisterImpl skips the provider when a Context is already available.
 */
package com.miroren.twandroid.persisters;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAccountSettingsPersisterImpl_Factory implements Factory<UserAccountSettingsPersisterImpl> {
  /**
   * Stored as a provider rather than a Context so the Context is looked up at each get call, not
   * when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public UserAccountSettingsPersisterImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAccountSettingsPersisterImpl get() {
    // Makes a new persister on every call; nothing here caches the result, so any single-instance
    // behaviour depends on scoping applied elsewhere in the graph.
    return provideInstance(contextProvider);
  }

  public static UserAccountSettingsPersisterImpl provideInstance(Provider<Context> contextProvider) {
    return new UserAccountSettingsPersisterImpl(contextProvider.get());
  }

  public static UserAccountSettingsPersisterImpl_Factory create(Provider<Context> contextProvider) {
    return new UserAccountSettingsPersisterImpl_Factory(contextProvider);
  }

  public static UserAccountSettingsPersisterImpl newUserAccountSettingsPersisterImpl(
      Context context) {
    return new UserAccountSettingsPersisterImpl(context);
  }
}
