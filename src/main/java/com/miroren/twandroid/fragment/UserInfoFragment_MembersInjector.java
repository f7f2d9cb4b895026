/*
 * Fills UserInfoFragment's session and propertyChoices fields from two Dagger providers kept at
 * construction. Each injectMembers call takes one value from each provider, session first and then
 * propertyChoices. The values are assigned through the static inject methods, which can also set a
 * single field on its own.
 */
package com.miroren.twandroid.fragment;

import com.miroren.twandroid.ITWGlobals;
import com.miroren.twandroid.PropertyChoices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoFragment_MembersInjector implements MembersInjector<UserInfoFragment> {
  private final Provider<ITWGlobals> sessionProvider;

  private final Provider<PropertyChoices> propertyChoicesProvider;

  public UserInfoFragment_MembersInjector(Provider<ITWGlobals> sessionProvider,
      Provider<PropertyChoices> propertyChoicesProvider) {
    this.sessionProvider = sessionProvider;
    this.propertyChoicesProvider = propertyChoicesProvider;
  }

  public static MembersInjector<UserInfoFragment> create(Provider<ITWGlobals> sessionProvider,
      Provider<PropertyChoices> propertyChoicesProvider) {
    return new UserInfoFragment_MembersInjector(sessionProvider, propertyChoicesProvider);
  }

  @Override
  public void injectMembers(UserInfoFragment instance) {
    // Each call asks the provider again, so whether the fragment gets a shared instance depends on
    // how the binding is scoped.
    injectSession(instance, sessionProvider.get());
    injectPropertyChoices(instance, propertyChoicesProvider.get());
  }

  public static void injectSession(UserInfoFragment instance, ITWGlobals session) {
    instance.session = session;
  }

  public static void injectPropertyChoices(UserInfoFragment instance,
      PropertyChoices propertyChoices) {
    instance.propertyChoices = propertyChoices;
  }
}
