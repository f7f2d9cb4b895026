/*
 * Fills the api and appBehavior fields of a TwoFactorAuthActivity from two providers. The
 * constructor and create only keep the providers. injectMembers takes one value from each provider
 * per call, api first, and passes each to a static setter. A caller can also use a setter alone
 * with a value it already holds.
 */
package com.miroren.twandroid.activity;

import com.miroren.twandroid.AppBehaviorDetails;
import com.miroren.twandroid.twapi.TWAuthApi;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the auth API and app behaviour on TwoFactorAuthActivity.
 */
public final class TwoFactorAuthActivity_MembersInjector implements MembersInjector<TwoFactorAuthActivity> {
  private final Provider<TWAuthApi> apiProvider;

  private final Provider<AppBehaviorDetails> appBehaviorProvider;

  public TwoFactorAuthActivity_MembersInjector(Provider<TWAuthApi> apiProvider,
      Provider<AppBehaviorDetails> appBehaviorProvider) {
    this.apiProvider = apiProvider;
    this.appBehaviorProvider = appBehaviorProvider;
  }

  public static MembersInjector<TwoFactorAuthActivity> create(Provider<TWAuthApi> apiProvider,
      Provider<AppBehaviorDetails> appBehaviorProvider) {
    return new TwoFactorAuthActivity_MembersInjector(apiProvider, appBehaviorProvider);
  }

  @Override
  public void injectMembers(TwoFactorAuthActivity instance) {
    injectApi(instance, apiProvider.get());
    injectAppBehavior(instance, appBehaviorProvider.get());
  }

  @InjectedFieldSignature("com.miroren.twandroid.activity.TwoFactorAuthActivity.api")
  public static void injectApi(TwoFactorAuthActivity instance, TWAuthApi api) {
    // Writes the lateinit property's backing field directly; after this, reading api no longer
    // throws.
    instance.api = api;
  }

  @InjectedFieldSignature("com.miroren.twandroid.activity.TwoFactorAuthActivity.appBehavior")
  public static void injectAppBehavior(TwoFactorAuthActivity instance,
      AppBehaviorDetails appBehavior) {
    instance.appBehavior = appBehavior;
  }
}
