/*
 * Dagger factory that builds an AuthTokenInterceptor from an AuthTokenHolder. get hands off to
 * provideInstance, which builds a new interceptor on every call. newAuthTokenInterceptor skips the
 * provider when a holder is already at hand.
 */
package com.miroren.twandroid.twapi;

import com.miroren.twandroid.auth.AuthTokenHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthTokenInterceptor_Factory implements Factory<AuthTokenInterceptor> {
  private final Provider<AuthTokenHolder> authTokenHolderProvider;

  public AuthTokenInterceptor_Factory(Provider<AuthTokenHolder> authTokenHolderProvider) {
    this.authTokenHolderProvider = authTokenHolderProvider;
  }

  @Override
  public AuthTokenInterceptor get() {
    return provideInstance(authTokenHolderProvider);
  }

  public static AuthTokenInterceptor provideInstance(
      Provider<AuthTokenHolder> authTokenHolderProvider) {
    // The provider is asked again on each call. Whether it returns the same holder each time
    // depends on how the holder is bound.
    return new AuthTokenInterceptor(authTokenHolderProvider.get());
  }

  public static AuthTokenInterceptor_Factory create(Provider<AuthTokenHolder> authTokenHolderProvider) {
    return new AuthTokenInterceptor_Factory(authTokenHolderProvider);
  }

  public static AuthTokenInterceptor newAuthTokenInterceptor(AuthTokenHolder authTokenHolder) {
    return new AuthTokenInterceptor(authTokenHolder);
  }
}
