/*
 * Dagger member injector for LocationForAltitudeFragment: injectMembers takes the account settings
 * persister from its provider and stores it in the fragment's userSettings field via
 * injectUserSettings.
 */
package com.miroren.twandroid.activity;

import com.miroren.twandroid.persisters.UserAccountSettingsPersister;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationForAltitudeFragment_MembersInjector implements MembersInjector<LocationForAltitudeFragment> {
  private final Provider<UserAccountSettingsPersister> userSettingsProvider;

  public LocationForAltitudeFragment_MembersInjector(
      Provider<UserAccountSettingsPersister> userSettingsProvider) {
    this.userSettingsProvider = userSettingsProvider;
  }

  public static MembersInjector<LocationForAltitudeFragment> create(
      Provider<UserAccountSettingsPersister> userSettingsProvider) {
    // Factory with the same effect as the constructor; the provider is not called until
    // injectMembers.
    return new LocationForAltitudeFragment_MembersInjector(userSettingsProvider);}

  @Override
  public void injectMembers(LocationForAltitudeFragment instance) {
    injectUserSettings(instance, userSettingsProvider.get());
  }

  public static void injectUserSettings(LocationForAltitudeFragment instance,
      UserAccountSettingsPersister userSettings) {
    // Overwrites any earlier value.
    instance.userSettings = userSettings;
  }
}
