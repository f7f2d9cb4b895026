/*
 * Creates NonRememberingSiteListRepoImpl objects from two providers, one for TWAuthApi and one for
 * AppBehaviorDetails. The static create() only stores the providers, and resolution waits until
 * get() hands both to provideInstance. That method asks each provider for a value and passes the
 * results to the repository constructor. Every get() call yields a new repository.
 */
package com.miroren.twandroid.twapi.framework;

import com.miroren.twandroid.AppBehaviorDetails;
import com.miroren.twandroid.twapi.TWAuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NonRememberingSiteListRepoImpl_Factory implements Factory<NonRememberingSiteListRepoImpl> {
  private final Provider<TWAuthApi> authApiProvider;

  private final Provider<AppBehaviorDetails> appBehaviorDetailsProvider;

  public NonRememberingSiteListRepoImpl_Factory(Provider<TWAuthApi> authApiProvider,
      Provider<AppBehaviorDetails> appBehaviorDetailsProvider) {
    this.authApiProvider = authApiProvider;
    this.appBehaviorDetailsProvider = appBehaviorDetailsProvider;
  }

  @Override
  public NonRememberingSiteListRepoImpl get() {
    return provideInstance(authApiProvider, appBehaviorDetailsProvider);
  }

  public static NonRememberingSiteListRepoImpl provideInstance(
      Provider<TWAuthApi> authApiProvider, Provider<AppBehaviorDetails> appBehaviorDetailsProvider) {
    // Java evaluates arguments left to right, so the API provider is resolved before the
    // behavior-details provider.
    return new NonRememberingSiteListRepoImpl(authApiProvider.get(), appBehaviorDetailsProvider.get());
  }

  public static NonRememberingSiteListRepoImpl_Factory create(
      Provider<TWAuthApi> authApiProvider, Provider<AppBehaviorDetails> appBehaviorDetailsProvider) {
    return new NonRememberingSiteListRepoImpl_Factory(authApiProvider, appBehaviorDetailsProvider);
  }

  /**
   * Builds the same repository from values already in hand, bypassing both providers.
   */
  public static NonRememberingSiteListRepoImpl newNonRememberingSiteListRepoImpl(TWAuthApi authApi,
      AppBehaviorDetails appBehaviorDetails) {
    return new NonRememberingSiteListRepoImpl(authApi, appBehaviorDetails);
  }
}
