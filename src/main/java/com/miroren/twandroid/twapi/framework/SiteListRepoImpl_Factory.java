/*
 * Dagger factory for SiteListRepoImpl, taking the same two dependencies, TWAuthApi and
 * AppBehaviorDetails, as the non-remembering site-list variant. Providers passed to the
 * constructor or create() are not touched until get(). get() hands them to provideInstance, which
 * resolves each one and constructs a new repository on every call.
 */
package com.miroren.twandroid.twapi.framework;

import com.miroren.twandroid.AppBehaviorDetails;
import com.miroren.twandroid.twapi.TWAuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteListRepoImpl_Factory implements Factory<SiteListRepoImpl> {
  private final Provider<TWAuthApi> authApiProvider;

  /**
   * Must be non-null by the time get() runs, because provideInstance calls get() on it.
   */
  private final Provider<AppBehaviorDetails> appBehaviorDetailsProvider;

  public SiteListRepoImpl_Factory(Provider<TWAuthApi> authApiProvider,
      Provider<AppBehaviorDetails> appBehaviorDetailsProvider) {
    this.authApiProvider = authApiProvider;
    this.appBehaviorDetailsProvider = appBehaviorDetailsProvider;
  }

  @Override
  public SiteListRepoImpl get() {
    return provideInstance(authApiProvider, appBehaviorDetailsProvider);
  }

  public static SiteListRepoImpl provideInstance(Provider<TWAuthApi> authApiProvider,
      Provider<AppBehaviorDetails> appBehaviorDetailsProvider) {
    return new SiteListRepoImpl(authApiProvider.get(), appBehaviorDetailsProvider.get());
  }

  public static SiteListRepoImpl_Factory create(Provider<TWAuthApi> authApiProvider,
      Provider<AppBehaviorDetails> appBehaviorDetailsProvider) {
    return new SiteListRepoImpl_Factory(authApiProvider, appBehaviorDetailsProvider);
  }

  /**
   * For callers that already have both values, so no provider lookup occurs.
   */
  public static SiteListRepoImpl newSiteListRepoImpl(TWAuthApi authApi,
      AppBehaviorDetails appBehaviorDetails) {
    return new SiteListRepoImpl(authApi, appBehaviorDetails);
  }
}
