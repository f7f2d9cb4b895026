/*
 * Hands out the BiometricsStrategy that CommunityAppsModule provides. get and provideInstance both
 * end in proxyProvideBiometricsStrategy, which asks the module on every call and rejects a null
 * result.
 */
package com.miroren.twandroid.biometrics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that takes the biometrics strategy from the module;
 * the component wraps it in DoubleCheck so one strategy is shared.
 */
public final class CommunityAppsModule_ProvideBiometricsStrategyFactory implements Factory<BiometricsStrategy> {
  private final CommunityAppsModule module;

  public CommunityAppsModule_ProvideBiometricsStrategyFactory(CommunityAppsModule module) {
    this.module = module;
  }

  @Override
  public BiometricsStrategy get() {
    return provideInstance(module);
  }

  public static BiometricsStrategy provideInstance(CommunityAppsModule module) {
    return proxyProvideBiometricsStrategy(module);
  }

  /**
   * Keeps the module instance it is given; the module is asked for a strategy only when get runs.
   */
  public static CommunityAppsModule_ProvideBiometricsStrategyFactory create(CommunityAppsModule module) {
    return new CommunityAppsModule_ProvideBiometricsStrategyFactory(module);
  }

  public static BiometricsStrategy proxyProvideBiometricsStrategy(CommunityAppsModule instance) {
    // A null from the module throws NullPointerException here, with this message, instead of
    // reaching an injected field.
    return Preconditions.checkNotNull(instance.provideBiometricsStrategy(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
