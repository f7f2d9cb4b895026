/*
 * Supplies AuthTokenHolder instances built from a Context. get delegates to provideInstance, which
 * reads contextProvider at call time, so each call uses whatever Context the provider hands out at
 * that moment. newAuthTokenHolder skips the provider for a caller that already has a Context.
 */
package com.miroren.twandroid.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds an AuthTokenHolder from the Context supplied by contextProvider.
 */
public final class AuthTokenHolder_Factory implements Factory<AuthTokenHolder> {
  private final Provider<Context> contextProvider;

  public AuthTokenHolder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthTokenHolder get() {
    return provideInstance(contextProvider);
  }

  /**
   * Builds a new holder on each call; the component wraps this factory in DoubleCheck so only one
   * is made.
   */
  public static AuthTokenHolder provideInstance(Provider<Context> contextProvider) {
    return new AuthTokenHolder(contextProvider.get());
  }

  /**
   * Only stores the provider; no holder is built until get runs.
   */
  public static AuthTokenHolder_Factory create(Provider<Context> contextProvider) {
    return new AuthTokenHolder_Factory(contextProvider);
  }

  /**
   * Builds directly from an existing Context, with no provider involved.
   */
  public static AuthTokenHolder newAuthTokenHolder(Context context) {
    return new AuthTokenHolder(context);
  }
}
