/*
 * Fills TWApplication's six injected properties. The component creates this injector with one
 * provider per property, and injectMembers takes a value from each provider and writes it through
 * the matching static inject method. The static methods can also be called alone to set one
 * property from a value already in hand.
 */
package com.miroren.twandroid;

import com.miroren.twandroid.twapi.TWAuthApi;
import com.miroren.twandroid.utils.ICrashReporting;
import com.miroren.twandroid.utils.ILocationReporting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Dagger members injector that fills six fields of TWApplication, each from its own provider.
 */
public final class TWApplication_MembersInjector implements MembersInjector<TWApplication> {
  /**
   * Each provider field is final and set once in the constructor; whether a provider returns a new
   * object or a shared one is up to that provider.
   */
  private final Provider<MiroRenImageDownloader> imageDownloaderProvider;

  private final Provider<ITWGlobals> sessionProvider;

  private final Provider<TWAuthApi> authApiProvider;

  private final Provider<ICrashReporting> crashReportingProvider;

  private final Provider<ILocationReporting> locationReportingProvider;

  private final Provider<AppBehaviorDetails> appBehaviorProvider;

  /**
   * Providers are stored, not called, so no dependency is built until injectMembers runs.
   */
  public TWApplication_MembersInjector(Provider<MiroRenImageDownloader> imageDownloaderProvider,
      Provider<ITWGlobals> sessionProvider, Provider<TWAuthApi> authApiProvider,
      Provider<ICrashReporting> crashReportingProvider,
      Provider<ILocationReporting> locationReportingProvider,
      Provider<AppBehaviorDetails> appBehaviorProvider) {
    this.imageDownloaderProvider = imageDownloaderProvider;
    this.sessionProvider = sessionProvider;
    this.authApiProvider = authApiProvider;
    this.crashReportingProvider = crashReportingProvider;
    this.locationReportingProvider = locationReportingProvider;
    this.appBehaviorProvider = appBehaviorProvider;
  }

  /**
   * Only wraps the constructor and returns the result typed as MembersInjector.
   */
  public static MembersInjector<TWApplication> create(
      Provider<MiroRenImageDownloader> imageDownloaderProvider,
      Provider<ITWGlobals> sessionProvider, Provider<TWAuthApi> authApiProvider,
      Provider<ICrashReporting> crashReportingProvider,
      Provider<ILocationReporting> locationReportingProvider,
      Provider<AppBehaviorDetails> appBehaviorProvider) {
    return new TWApplication_MembersInjector(imageDownloaderProvider, sessionProvider, authApiProvider, crashReportingProvider, locationReportingProvider, appBehaviorProvider);
  }

  /**
   * Every field is set on each call; the order follows the constructor parameters, and each
   * provider is asked once per injection.
   */
  @Override
  public void injectMembers(TWApplication instance) {
    // If a provider throws, the properties after it stay unset, and reading one of those lateinit
    // properties then throws UninitializedPropertyAccessException.
    injectImageDownloader(instance, imageDownloaderProvider.get());
    // Each get() happens right before its own assignment, so a provider may run after the earlier
    // properties are already set.
    injectSession(instance, sessionProvider.get());
    injectAuthApi(instance, authApiProvider.get());
    injectCrashReporting(instance, crashReportingProvider.get());
    injectLocationReporting(instance, locationReportingProvider.get());
    injectAppBehavior(instance, appBehaviorProvider.get());
  }

  @InjectedFieldSignature("com.miroren.twandroid.TWApplication.imageDownloader")
  public static void injectImageDownloader(TWApplication instance,
      MiroRenImageDownloader imageDownloader) {
    // Java can assign the field directly because Kotlin exposes a lateinit property's backing
    // field with the setter's visibility.
    instance.imageDownloader = imageDownloader;
  }

  @InjectedFieldSignature("com.miroren.twandroid.TWApplication.session")
  public static void injectSession(TWApplication instance, ITWGlobals session) {
    // Writing again replaces the earlier value; nothing here checks whether the property was
    // already set.
    instance.session = session;
  }

  @InjectedFieldSignature("com.miroren.twandroid.TWApplication.authApi")
  public static void injectAuthApi(TWApplication instance, TWAuthApi authApi) {
    instance.authApi = authApi;
  }

  @InjectedFieldSignature("com.miroren.twandroid.TWApplication.crashReporting")
  public static void injectCrashReporting(TWApplication instance,
      ICrashReporting crashReporting) {
    instance.crashReporting = crashReporting;
  }

  @InjectedFieldSignature("com.miroren.twandroid.TWApplication.locationReporting")
  public static void injectLocationReporting(TWApplication instance,
      ILocationReporting locationReporting) {
    instance.locationReporting = locationReporting;
  }

  @InjectedFieldSignature("com.miroren.twandroid.TWApplication.appBehavior")
  public static void injectAppBehavior(TWApplication instance, AppBehaviorDetails appBehavior) {
    instance.appBehavior = appBehavior;
  }
}
