/*
 * Supplies a TWAuthApi by passing a Gson and an OkHttpClient to TwapiModule.provideTwAuthApi.
 * get() delegates to the static provideInstance, which resolves both Providers on every call and
 * then calls proxyProvideTwAuthApi. That method is the one place that calls the module and rejects
 * a null result.
 */
package com.miroren.twandroid;

import com.google.gson.Gson;
import com.miroren.twandroid.twapi.TWAuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TwapiModule_ProvideTwAuthApiFactory implements Factory<TWAuthApi> {
  private final TwapiModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  public TwapiModule_ProvideTwAuthApiFactory(TwapiModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public TWAuthApi get() {
    return provideInstance(module, gsonProvider, clientProvider);
  }

  public static TWAuthApi provideInstance(TwapiModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    // Gson is fetched before the client because arguments are evaluated left to right, and neither
    // value is kept after the call returns.
    return proxyProvideTwAuthApi(module, gsonProvider.get(), clientProvider.get());
  }

  public static TwapiModule_ProvideTwAuthApiFactory create(TwapiModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
    return new TwapiModule_ProvideTwAuthApiFactory(module, gsonProvider, clientProvider);
  }

  public static TWAuthApi proxyProvideTwAuthApi(TwapiModule instance, Gson gson,
      OkHttpClient client) {
    // A null TWAuthApi from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideTwAuthApi(gson, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
