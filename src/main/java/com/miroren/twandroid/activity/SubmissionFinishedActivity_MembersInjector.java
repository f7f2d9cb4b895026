/*
 * Injects SubmissionFinishedActivity's appBehavior: create stores the provider, and injectMembers
 * takes one value from it and writes it through injectAppBehavior.
 */
package com.miroren.twandroid.activity;

import com.miroren.twandroid.AppBehaviorDetails;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SubmissionFinishedActivity_MembersInjector implements MembersInjector<SubmissionFinishedActivity> {
  /**
   * Held unresolved until injectMembers runs.
   */
  private final Provider<AppBehaviorDetails> appBehaviorProvider;

  public SubmissionFinishedActivity_MembersInjector(Provider<AppBehaviorDetails> appBehaviorProvider) {
    this.appBehaviorProvider = appBehaviorProvider;
  }

  public static MembersInjector<SubmissionFinishedActivity> create(Provider<AppBehaviorDetails> appBehaviorProvider) {
    return new SubmissionFinishedActivity_MembersInjector(appBehaviorProvider);
  }

  @Override
  public void injectMembers(SubmissionFinishedActivity instance) {
    // A new value is taken from the provider on every injection.
    injectAppBehavior(instance, appBehaviorProvider.get());
  }

  /**
   * Can be called alone to set the property from a value already in hand, skipping the provider.
   */
  @InjectedFieldSignature("com.miroren.twandroid.activity.SubmissionFinishedActivity.appBehavior")
  public static void injectAppBehavior(SubmissionFinishedActivity instance, AppBehaviorDetails appBehavior) {
    // A direct field write; calling again replaces the earlier value.
    instance.appBehavior = appBehavior;
  }
}
