/*
 * Hands out the ILocationReporting that CommunityAppsModule provides. get forwards to
 * provideInstance and then to proxyProvideLocationReporting. The proxy asks the module anew on
 * each call and refuses a null answer, so callers never receive null.
 */
package com.miroren.twandroid.biometrics;

import com.miroren.twandroid.utils.ILocationReporting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that takes the location reporting from the module;
 * the component wraps it in DoubleCheck so one is shared.
 */
public final class CommunityAppsModule_ProvideLocationReportingFactory implements Factory<ILocationReporting> {
  private final CommunityAppsModule module;

  public CommunityAppsModule_ProvideLocationReportingFactory(CommunityAppsModule module) {
    this.module = module;
  }

  @Override
  public ILocationReporting get() {
    return provideInstance(module);
  }

  public static ILocationReporting provideInstance(CommunityAppsModule module) {
    return proxyProvideLocationReporting(module);
  }

  /**
   * Stores the module only; no location reporting is requested until get.
   */
  public static CommunityAppsModule_ProvideLocationReportingFactory create(CommunityAppsModule module) {
    return new CommunityAppsModule_ProvideLocationReportingFactory(module);
  }

  public static ILocationReporting proxyProvideLocationReporting(CommunityAppsModule instance) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideLocationReporting(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
