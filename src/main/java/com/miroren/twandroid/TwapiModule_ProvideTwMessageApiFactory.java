/*
 * Supplies a TWMessageApi by handing a Gson and an OkHttpClient to
 * TwapiModule.provideTwMessageApi. get() calls the static provideInstance, which resolves both
 * Providers anew each time and forwards the results to proxyProvideTwMessageApi. That method
 * invokes the module and refuses a null return, and nothing is cached between calls.
 */
package com.miroren.twandroid;

import com.google.gson.Gson;
import com.miroren.twandroid.twapi.TWMessageApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TwapiModule_ProvideTwMessageApiFactory implements Factory<TWMessageApi> {
  private final TwapiModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  public TwapiModule_ProvideTwMessageApiFactory(TwapiModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public TWMessageApi get() {
    return provideInstance(module, gsonProvider, clientProvider);
  }

  public static TWMessageApi provideInstance(TwapiModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    // Each call resolves fresh values from both Providers, in argument order: Gson first, then the
    // client.
    return proxyProvideTwMessageApi(module, gsonProvider.get(), clientProvider.get());
  }

  public static TwapiModule_ProvideTwMessageApiFactory create(TwapiModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
    return new TwapiModule_ProvideTwMessageApiFactory(module, gsonProvider, clientProvider);
  }

  public static TWMessageApi proxyProvideTwMessageApi(TwapiModule instance, Gson gson,
      OkHttpClient client) {
    // checkNotNull turns a null from provideTwMessageApi into a NullPointerException with the
    // fixed message shown.
    return Preconditions.checkNotNull(instance.provideTwMessageApi(gson, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
