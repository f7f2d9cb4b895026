/*
 * A Dagger members injector for EulaActivity. It holds a provider of AppBehaviorDetails, and
 * injectMembers takes a value from that provider and writes it into the activity's package-visible
 * appBehavior field. The static injectAppBehavior lets that field be set without an injector
 * instance.
 */
package com.miroren.twandroid.activity;

import com.miroren.twandroid.AppBehaviorDetails;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EulaActivity_MembersInjector implements MembersInjector<EulaActivity> {
  private final Provider<AppBehaviorDetails> appBehaviorProvider;

  public EulaActivity_MembersInjector(Provider<AppBehaviorDetails> appBehaviorProvider) {
    this.appBehaviorProvider = appBehaviorProvider;
  }

  public static MembersInjector<EulaActivity> create(Provider<AppBehaviorDetails> appBehaviorProvider) {
    return new EulaActivity_MembersInjector(appBehaviorProvider);
  }

  @Override
  public void injectMembers(EulaActivity instance) {
    // The provider is asked for a value on every injection; whether that value is shared depends
    // on how it is bound.
    injectAppBehavior(instance, appBehaviorProvider.get());
  }

  @InjectedFieldSignature("com.miroren.twandroid.activity.EulaActivity.appBehavior")
  public static void injectAppBehavior(EulaActivity instance, AppBehaviorDetails appBehavior) {
    instance.appBehavior = appBehavior;
  }
}
