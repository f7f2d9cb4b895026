/*
 * Dagger member injector for SiteListItemView that fills its accountSettingsPersister field:
 * injectMembers gets one persister from the provider and passes it to
 * injectAccountSettingsPersister.
 */
package com.miroren.twandroid.activity;

import com.miroren.twandroid.persisters.UserAccountSettingsPersister;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SiteListItemView_MembersInjector implements MembersInjector<SiteListItemView> {
  private final Provider<UserAccountSettingsPersister> accountSettingsPersisterProvider;

  public SiteListItemView_MembersInjector(
      Provider<UserAccountSettingsPersister> accountSettingsPersisterProvider) {
    this.accountSettingsPersisterProvider = accountSettingsPersisterProvider;
  }

  public static MembersInjector<SiteListItemView> create(
      Provider<UserAccountSettingsPersister> accountSettingsPersisterProvider) {
    // Factory equal to the constructor; the provider is not queried here.
    return new SiteListItemView_MembersInjector(accountSettingsPersisterProvider);}

  @Override
  public void injectMembers(SiteListItemView instance) {
    injectAccountSettingsPersister(instance, accountSettingsPersisterProvider.get());
  }

  public static void injectAccountSettingsPersister(SiteListItemView instance,
      UserAccountSettingsPersister accountSettingsPersister) {
    // Plain assignment that replaces any earlier persister.
    instance.accountSettingsPersister = accountSettingsPersister;
  }
}
