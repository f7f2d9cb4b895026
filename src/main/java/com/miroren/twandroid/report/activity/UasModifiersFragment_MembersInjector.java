/*
 * Dagger members injector that sets the userAccountSettingsPersister field of a
 * UasModifiersFragment. The Provider given to the constructor or to create is held for the
 * injector's whole life, and each injectMembers call fetches a persister from it and passes it to
 * the static helper.
 */
package com.miroren.twandroid.report.activity;

import com.miroren.twandroid.persisters.UserAccountSettingsPersister;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UasModifiersFragment_MembersInjector implements MembersInjector<UasModifiersFragment> {
  private final Provider<UserAccountSettingsPersister> userAccountSettingsPersisterProvider;

  public UasModifiersFragment_MembersInjector(
      Provider<UserAccountSettingsPersister> userAccountSettingsPersisterProvider) {
    this.userAccountSettingsPersisterProvider = userAccountSettingsPersisterProvider;
  }

  public static MembersInjector<UasModifiersFragment> create(
      Provider<UserAccountSettingsPersister> userAccountSettingsPersisterProvider) {
    return new UasModifiersFragment_MembersInjector(userAccountSettingsPersisterProvider);
  }

  @Override
  public void injectMembers(UasModifiersFragment instance) {
    injectUserAccountSettingsPersister(instance, userAccountSettingsPersisterProvider.get());
  }

  public static void injectUserAccountSettingsPersister(UasModifiersFragment instance,
      UserAccountSettingsPersister userAccountSettingsPersister) {
    // A plain field assignment, so the field must be visible from this package; callers can also
    // use this helper to inject an instance they choose.
    instance.userAccountSettingsPersister = userAccountSettingsPersister;
  }
}
