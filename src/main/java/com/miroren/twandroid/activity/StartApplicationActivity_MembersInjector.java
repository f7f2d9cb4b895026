/*
 * Dagger member injector for StartApplicationActivity: injectMembers fetches the session and the
 * app behavior details from their providers and stores them in the activity's session and
 * appBehavior fields, session first.
 */
package com.miroren.twandroid.activity;

import com.miroren.twandroid.AppBehaviorDetails;
import com.miroren.twandroid.ITWGlobals;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartApplicationActivity_MembersInjector
    implements MembersInjector<StartApplicationActivity> {
  private final Provider<ITWGlobals> sessionProvider;

  private final Provider<AppBehaviorDetails> appBehaviorProvider;

  /**
   * Keeps the providers without calling them; values are fetched only during injectMembers.
   */
  public StartApplicationActivity_MembersInjector(Provider<ITWGlobals> sessionProvider,
      Provider<AppBehaviorDetails> appBehaviorProvider) {
    this.sessionProvider = sessionProvider;
    this.appBehaviorProvider = appBehaviorProvider;
  }

  public static MembersInjector<StartApplicationActivity> create(
      Provider<ITWGlobals> sessionProvider, Provider<AppBehaviorDetails> appBehaviorProvider) {
    return new StartApplicationActivity_MembersInjector(sessionProvider, appBehaviorProvider);}

  @Override
  public void injectMembers(StartApplicationActivity instance) {
    injectSession(instance, sessionProvider.get());
    injectAppBehavior(instance, appBehaviorProvider.get());
  }

  /**
   * Both static helpers only assign their field and can be used separately to set one dependency.
   */
  public static void injectSession(StartApplicationActivity instance, ITWGlobals session) {
    instance.session = session;
  }

  public static void injectAppBehavior(StartApplicationActivity instance,
      AppBehaviorDetails appBehavior) {
    instance.appBehavior = appBehavior;
  }
}
