/*
 * Supplies a Context by calling BaseDaggerModule.provideContext; get, provideInstance and
 * proxyProvideContext form one chain that ends in that call and a null check.
 */
package com.miroren.twandroid;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that hands out the Context the module was built with.
 */
public final class BaseDaggerModule_ProvideContextFactory implements Factory<Context> {
  private final BaseDaggerModule module;

  public BaseDaggerModule_ProvideContextFactory(BaseDaggerModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here: each get asks the module again, so any single-instance rule lives in
   * the module or the component.
   */
  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(BaseDaggerModule module) {
    return proxyProvideContext(module);
  }

  public static BaseDaggerModule_ProvideContextFactory create(BaseDaggerModule module) {
    return new BaseDaggerModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(BaseDaggerModule instance) {
    // A null from the module method fails here at once rather than later at use.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
