/*
 * Supplies ITWGlobals by taking a TWGlobals from its provider and passing it to the module's
 * provideITWGlobals. Every get() repeats this without caching, so reuse depends on the provider
 * and the module.
 */
package com.miroren.twandroid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseDaggerModule_ProvideITWGlobalsFactory implements Factory<ITWGlobals> {
  private final BaseDaggerModule module;

  private final Provider<TWGlobals> globalsProvider;

  public BaseDaggerModule_ProvideITWGlobalsFactory(
      BaseDaggerModule module, Provider<TWGlobals> globalsProvider) {
    this.module = module;
    this.globalsProvider = globalsProvider;
  }

  @Override
  public ITWGlobals get() {
    return provideInstance(module, globalsProvider);
  }

  public static ITWGlobals provideInstance(
      BaseDaggerModule module, Provider<TWGlobals> globalsProvider) {
    return proxyProvideITWGlobals(module, globalsProvider.get());
  }

  public static BaseDaggerModule_ProvideITWGlobalsFactory create(
      BaseDaggerModule module, Provider<TWGlobals> globalsProvider) {
    return new BaseDaggerModule_ProvideITWGlobalsFactory(module, globalsProvider);
  }

  public static ITWGlobals proxyProvideITWGlobals(BaseDaggerModule instance, TWGlobals globals) {
    // A null from the module raises NullPointerException with this message, not a null return.
    return Preconditions.checkNotNull(instance.provideITWGlobals(globals), "Cannot return null from a non-@Nullable @Provides method");
  }
}
