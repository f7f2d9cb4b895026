/*
 * Dagger member injector for ResetPasswordActivity: it keeps providers for the auth API, account
 * settings persister, session and biometrics strategy, and injectMembers asks each for a value and
 * assigns it to the activity's matching field. The static inject helpers do the individual
 * assignments and can be called on their own.
 */
package com.miroren.twandroid.activity;

import com.miroren.twandroid.ITWGlobals;
import com.miroren.twandroid.biometrics.BiometricsStrategy;
import com.miroren.twandroid.persisters.UserAccountSettingsPersister;
import com.miroren.twandroid.twapi.TWAuthApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
  private final Provider<TWAuthApi> apiProvider;

  private final Provider<UserAccountSettingsPersister> accountSettingsPersisterProvider;

  private final Provider<ITWGlobals> sessionProvider;

  private final Provider<BiometricsStrategy> biometricsStrategyProvider;

  /**
   * Providers are only stored here; none is called until injectMembers.
   */
  public ResetPasswordActivity_MembersInjector(Provider<TWAuthApi> apiProvider,
      Provider<UserAccountSettingsPersister> accountSettingsPersisterProvider,
      Provider<ITWGlobals> sessionProvider, Provider<BiometricsStrategy> biometricsStrategyProvider) {
    this.apiProvider = apiProvider;
    this.accountSettingsPersisterProvider = accountSettingsPersisterProvider;
    this.sessionProvider = sessionProvider;
    this.biometricsStrategyProvider = biometricsStrategyProvider;
  }

  public static MembersInjector<ResetPasswordActivity> create(Provider<TWAuthApi> apiProvider,
      Provider<UserAccountSettingsPersister> accountSettingsPersisterProvider,
      Provider<ITWGlobals> sessionProvider,
      Provider<BiometricsStrategy> biometricsStrategyProvider) {
    // Static factory with the same arguments and effect as the constructor.
    return new ResetPasswordActivity_MembersInjector(apiProvider,
        accountSettingsPersisterProvider, sessionProvider, biometricsStrategyProvider);}

  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    // Fields are set in this order, api first and biometrics strategy last; each provider is asked
    // again on every injectMembers call.
    injectApi(instance, apiProvider.get());
    injectAccountSettingsPersister(instance, accountSettingsPersisterProvider.get());
    injectSession(instance, sessionProvider.get());
    injectBiometricsStrategy(instance, biometricsStrategyProvider.get());
  }

  /**
   * Each helper overwrites its field unconditionally, null included.
   */
  public static void injectApi(ResetPasswordActivity instance, TWAuthApi api) {
    instance.api = api;
  }

  public static void injectAccountSettingsPersister(ResetPasswordActivity instance,
      UserAccountSettingsPersister accountSettingsPersister) {
    instance.accountSettingsPersister = accountSettingsPersister;
  }

  public static void injectSession(ResetPasswordActivity instance, ITWGlobals session) {
    instance.session = session;
  }

  public static void injectBiometricsStrategy(ResetPasswordActivity instance,
      BiometricsStrategy biometricsStrategy) {
    instance.biometricsStrategy = biometricsStrategy;
  }
}
