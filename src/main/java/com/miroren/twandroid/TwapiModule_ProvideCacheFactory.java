/*
 * Provides an OkHttp Cache through TwapiModule.provideCache: get calls provideInstance, which
 * fetches the Context from its provider and passes it to proxyProvideCache.
 */
package com.miroren.twandroid;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Supplies the HTTP Cache from TwapiModule, with a Context as its only input.
 */
public final class TwapiModule_ProvideCacheFactory implements Factory<Cache> {
  private final TwapiModule module;

  private final Provider<Context> contextProvider;

  public TwapiModule_ProvideCacheFactory(TwapiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each get calls the module again, so whether one Cache is reused depends on scoping outside
   * this class.
   */
  @Override
  public Cache get() {
    return provideInstance(module, contextProvider);
  }

  public static Cache provideInstance(TwapiModule module, Provider<Context> contextProvider) {
    return proxyProvideCache(module, contextProvider.get());
  }

  public static TwapiModule_ProvideCacheFactory create(TwapiModule module,
      Provider<Context> contextProvider) {
    return new TwapiModule_ProvideCacheFactory(module, contextProvider);
  }

  public static Cache proxyProvideCache(TwapiModule instance, Context context) {
    // A null from provideCache throws here with this message instead of being handed on.
    return Preconditions.checkNotNull(instance.provideCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
