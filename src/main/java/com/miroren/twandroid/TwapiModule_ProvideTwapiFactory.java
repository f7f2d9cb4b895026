/*
 * Supplies a TWAPI by passing a Gson and an OkHttpClient to TwapiModule.provideTwapi. get() goes
 * through provideInstance, which resolves both Providers at call time, and then through
 * proxyProvideTwapi, which calls the module and throws if the result is null. Each get() builds
 * through the module again.
 */
package com.miroren.twandroid;

import com.google.gson.Gson;
import com.miroren.twandroid.twapi.TWAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TwapiModule_ProvideTwapiFactory implements Factory<TWAPI> {
  private final TwapiModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  public TwapiModule_ProvideTwapiFactory(TwapiModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public TWAPI get() {
    return provideInstance(module, gsonProvider, clientProvider);
  }

  public static TWAPI provideInstance(TwapiModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    // Gson is resolved first, then the client. Both values are passed straight through and none is
    // stored in the factory.
    return proxyProvideTwapi(module, gsonProvider.get(), clientProvider.get());
  }

  public static TwapiModule_ProvideTwapiFactory create(TwapiModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
    return new TwapiModule_ProvideTwapiFactory(module, gsonProvider, clientProvider);
  }

  public static TWAPI proxyProvideTwapi(TwapiModule instance, Gson gson, OkHttpClient client) {
    // A null TWAPI from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTwapi(gson, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
