/*
 * Supplies the user agent String by passing an Android Context to TwapiModule.provideUserAgent.
 * The Context is taken from its Provider on each get(), and no string is cached, so every call
 * recomputes the value through the module. proxyProvideUserAgent rejects a null string.
 */
package com.miroren.twandroid;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwapiModule_ProvideUserAgentFactory implements Factory<String> {
  private final TwapiModule module;

  private final Provider<Context> contextProvider;

  public TwapiModule_ProvideUserAgentFactory(TwapiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, contextProvider);
  }

  public static String provideInstance(TwapiModule module, Provider<Context> contextProvider) {
    // The Context is resolved per call and used only for this one module call.
    return proxyProvideUserAgent(module, contextProvider.get());
  }

  public static TwapiModule_ProvideUserAgentFactory create(TwapiModule module,
      Provider<Context> contextProvider) {
    return new TwapiModule_ProvideUserAgentFactory(module, contextProvider);
  }

  public static String proxyProvideUserAgent(TwapiModule instance, Context context) {
    // A null user agent from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserAgent(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
