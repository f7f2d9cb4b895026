/*
 * Supplies a TWSarApi from TwapiModule.provideTwSarApi, given a Gson and an OkHttpClient taken
 * from Providers. get() runs through the static provideInstance, which resolves both dependencies
 * per call, and then through proxyProvideTwSarApi, which calls the module and rejects null. This
 * class caches no instance.
 */
package com.miroren.twandroid;

import com.google.gson.Gson;
import com.miroren.twandroid.twapi.TWSarApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TwapiModule_ProvideTwSarApiFactory implements Factory<TWSarApi> {
  private final TwapiModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  public TwapiModule_ProvideTwSarApiFactory(TwapiModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public TWSarApi get() {
    return provideInstance(module, gsonProvider, clientProvider);
  }

  public static TWSarApi provideInstance(TwapiModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    // Both Providers are queried here on every get(), Gson before the client, so any caching is up
    // to the Providers passed in.
    return proxyProvideTwSarApi(module, gsonProvider.get(), clientProvider.get());
  }

  public static TwapiModule_ProvideTwSarApiFactory create(TwapiModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
    return new TwapiModule_ProvideTwSarApiFactory(module, gsonProvider, clientProvider);
  }

  public static TWSarApi proxyProvideTwSarApi(TwapiModule instance, Gson gson, OkHttpClient client) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideTwSarApi(gson, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
