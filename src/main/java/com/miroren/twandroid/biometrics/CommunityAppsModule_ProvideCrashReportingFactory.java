/*
 * Hands out the ICrashReporting that CommunityAppsModule provides. The path is get, then
 * provideInstance, then proxyProvideCrashReporting. The proxy calls the module each time it runs
 * and passes the result through a null check.
 */
package com.miroren.twandroid.biometrics;

import com.miroren.twandroid.utils.ICrashReporting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that takes the crash reporting from the module;
 * the component wraps it in DoubleCheck so one is shared.
 */
public final class CommunityAppsModule_ProvideCrashReportingFactory implements Factory<ICrashReporting> {
  private final CommunityAppsModule module;

  public CommunityAppsModule_ProvideCrashReportingFactory(CommunityAppsModule module) {
    this.module = module;
  }

  @Override
  public ICrashReporting get() {
    return provideInstance(module);
  }

  public static ICrashReporting provideInstance(CommunityAppsModule module) {
    return proxyProvideCrashReporting(module);
  }

  /**
   * Only wraps the module; the module is not called until get.
   */
  public static CommunityAppsModule_ProvideCrashReportingFactory create(CommunityAppsModule module) {
    return new CommunityAppsModule_ProvideCrashReportingFactory(module);
  }

  public static ICrashReporting proxyProvideCrashReporting(CommunityAppsModule instance) {
    // The module's value is returned as is unless it is null, in which case NullPointerException
    // is thrown with this message.
    return Preconditions.checkNotNull(instance.provideCrashReporting(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
