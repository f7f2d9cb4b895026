/*
 * Dagger factory that builds a LoginResultDeserializer from an AuthTokenHolder. get hands off to
 * provideInstance, which builds a new deserializer on every call. newLoginResultDeserializer is
 * the direct path for callers that already hold an AuthTokenHolder and bypasses the provider.
 */
package com.miroren.twandroid.twapi;

import com.miroren.twandroid.auth.AuthTokenHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginResultDeserializer_Factory implements Factory<LoginResultDeserializer> {
  private final Provider<AuthTokenHolder> authTokenHolderProvider;

  public LoginResultDeserializer_Factory(Provider<AuthTokenHolder> authTokenHolderProvider) {
    this.authTokenHolderProvider = authTokenHolderProvider;
  }

  @Override
  public LoginResultDeserializer get() {
    return provideInstance(authTokenHolderProvider);
  }

  public static LoginResultDeserializer provideInstance(
      Provider<AuthTokenHolder> authTokenHolderProvider) {
    // The holder is fetched from the provider at construction time, not when deserializing.
    return new LoginResultDeserializer(authTokenHolderProvider.get());
  }

  public static LoginResultDeserializer_Factory create(
      Provider<AuthTokenHolder> authTokenHolderProvider) {
    return new LoginResultDeserializer_Factory(authTokenHolderProvider);
  }

  public static LoginResultDeserializer newLoginResultDeserializer(
      AuthTokenHolder authTokenHolder) {
    return new LoginResultDeserializer(authTokenHolder);
  }
}
