/*
 * Dagger member injector for ReportDetailView: injectMembers reads the property choices and
 * account settings providers once each and writes the results into the view's propertyChoices and
 * accountSettings fields, in that order.
 */
package com.miroren.twandroid.activity;

import com.miroren.twandroid.PropertyChoices;
import com.miroren.twandroid.persisters.UserAccountSettingsPersister;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportDetailView_MembersInjector implements MembersInjector<ReportDetailView> {
  private final Provider<PropertyChoices> propertyChoicesProvider;

  private final Provider<UserAccountSettingsPersister> accountSettingsProvider;

  /**
   * Only stores the providers; they are first called in injectMembers.
   */
  public ReportDetailView_MembersInjector(Provider<PropertyChoices> propertyChoicesProvider,
      Provider<UserAccountSettingsPersister> accountSettingsProvider) {
    this.propertyChoicesProvider = propertyChoicesProvider;
    this.accountSettingsProvider = accountSettingsProvider;
  }

  /**
   * Factory matching the constructor.
   */
  public static MembersInjector<ReportDetailView> create(
      Provider<PropertyChoices> propertyChoicesProvider,
      Provider<UserAccountSettingsPersister> accountSettingsProvider) {
    return new ReportDetailView_MembersInjector(propertyChoicesProvider, accountSettingsProvider);}

  @Override
  public void injectMembers(ReportDetailView instance) {
    injectPropertyChoices(instance, propertyChoicesProvider.get());
    injectAccountSettings(instance, accountSettingsProvider.get());
  }

  /**
   * Both static helpers are plain assignments and can set one field without touching the other.
   */
  public static void injectPropertyChoices(ReportDetailView instance,
      PropertyChoices propertyChoices) {
    instance.propertyChoices = propertyChoices;
  }

  public static void injectAccountSettings(ReportDetailView instance,
      UserAccountSettingsPersister accountSettings) {
    instance.accountSettings = accountSettings;
  }
}
