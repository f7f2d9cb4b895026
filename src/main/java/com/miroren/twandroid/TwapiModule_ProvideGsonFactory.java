/*
 * Supplies a Gson instance to a Dagger object graph by passing a LoginResultDeserializer to
 * TwapiModule.provideGson. get() goes through the static provideInstance, which fetches the
 * deserializer from its Provider at call time, and then through proxyProvideGson, which rejects a
 * null result. This class caches nothing, so each get() asks the module again.
 */
package com.miroren.twandroid;

import com.google.gson.Gson;
import com.miroren.twandroid.twapi.LoginResultDeserializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwapiModule_ProvideGsonFactory implements Factory<Gson> {
  private final TwapiModule module;

  private final Provider<LoginResultDeserializer> loginResultDeserializerProvider;

  public TwapiModule_ProvideGsonFactory(TwapiModule module,
      Provider<LoginResultDeserializer> loginResultDeserializerProvider) {
    this.module = module;
    this.loginResultDeserializerProvider = loginResultDeserializerProvider;
  }

  @Override
  public Gson get() {
    return provideInstance(module, loginResultDeserializerProvider);
  }

  public static Gson provideInstance(TwapiModule module,
      Provider<LoginResultDeserializer> loginResultDeserializerProvider) {
    // The deserializer is taken from its Provider here, once per call, so the Provider decides
    // whether the same deserializer is reused.
    return proxyProvideGson(module, loginResultDeserializerProvider.get());
  }

  public static TwapiModule_ProvideGsonFactory create(TwapiModule module,
      Provider<LoginResultDeserializer> loginResultDeserializerProvider) {
    return new TwapiModule_ProvideGsonFactory(module, loginResultDeserializerProvider);
  }

  public static Gson proxyProvideGson(TwapiModule instance,
      LoginResultDeserializer loginResultDeserializer) {
    // If provideGson returns null, checkNotNull throws a NullPointerException with this message,
    // so callers never receive a null Gson.
    return Preconditions.checkNotNull(instance.provideGson(loginResultDeserializer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
