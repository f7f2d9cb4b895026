/*
 * Fills three fields of a TitleActivity from providers: the session as ITWGlobals, the auth API
 * and the app behaviour. The constructor and create only store the providers, so nothing is
 * fetched before injectMembers. injectMembers pulls one value from each provider per call and
 * passes it to a static setter for that field. The setters can also set a single field with a
 * value the caller already holds.
 */
package com.miroren.twandroid.activity;

import com.miroren.twandroid.AppBehaviorDetails;
import com.miroren.twandroid.ITWGlobals;
import com.miroren.twandroid.twapi.TWAuthApi;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the session, auth API and app behaviour on TitleActivity.
 */
public final class TitleActivity_MembersInjector implements MembersInjector<TitleActivity> {
  private final Provider<ITWGlobals> sessionProvider;

  private final Provider<TWAuthApi> authApiProvider;

  private final Provider<AppBehaviorDetails> appBehaviorProvider;

  public TitleActivity_MembersInjector(Provider<ITWGlobals> sessionProvider,
      Provider<TWAuthApi> authApiProvider, Provider<AppBehaviorDetails> appBehaviorProvider) {
    this.sessionProvider = sessionProvider;
    this.authApiProvider = authApiProvider;
    this.appBehaviorProvider = appBehaviorProvider;
  }

  /**
   * Same as the constructor, but gives callers a single static entry point that returns the
   * MembersInjector interface.
   */
  public static MembersInjector<TitleActivity> create(Provider<ITWGlobals> sessionProvider,
      Provider<TWAuthApi> authApiProvider, Provider<AppBehaviorDetails> appBehaviorProvider) {
    return new TitleActivity_MembersInjector(sessionProvider, authApiProvider, appBehaviorProvider);
  }

  @Override
  public void injectMembers(TitleActivity instance) {
    // The order follows the constructor parameters, and each provider is asked once per
    // injection.
    injectSession(instance, sessionProvider.get());
    injectAuthApi(instance, authApiProvider.get());
    injectAppBehavior(instance, appBehaviorProvider.get());
  }

  /**
   * Assigns straight to the field, so the field must be reachable from outside TitleActivity; the
   * annotation names the field being set.
   */
  @InjectedFieldSignature("com.miroren.twandroid.activity.TitleActivity.session")
  public static void injectSession(TitleActivity instance, ITWGlobals session) {
    instance.session = session;
  }

  @InjectedFieldSignature("com.miroren.twandroid.activity.TitleActivity.authApi")
  public static void injectAuthApi(TitleActivity instance, TWAuthApi authApi) {
    instance.authApi = authApi;
  }

  @InjectedFieldSignature("com.miroren.twandroid.activity.TitleActivity.appBehavior")
  public static void injectAppBehavior(TitleActivity instance, AppBehaviorDetails appBehavior) {
    instance.appBehavior = appBehavior;
  }
}
