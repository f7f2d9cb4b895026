/*
 * Builds GlobalPermissionsRepoImpl instances through Dagger's Factory interface from a TWAuthApi
 * provider; get() defers to provideInstance, which asks the provider for an API on every call, so
 * no repository is cached here.
 */
package com.miroren.twandroid.twapi.framework;

import com.miroren.twandroid.twapi.TWAuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalPermissionsRepoImpl_Factory implements Factory<GlobalPermissionsRepoImpl> {
  /**
   * Held unresolved: the provider is queried only when get() runs, never at construction.
   */
  private final Provider<TWAuthApi> authApiProvider;

  public GlobalPermissionsRepoImpl_Factory(Provider<TWAuthApi> authApiProvider) {
    this.authApiProvider = authApiProvider;
  }

  @Override
  public GlobalPermissionsRepoImpl get() {
    return provideInstance(authApiProvider);
  }

  public static GlobalPermissionsRepoImpl provideInstance(Provider<TWAuthApi> authApiProvider) {
    return new GlobalPermissionsRepoImpl(authApiProvider.get());
  }

  public static GlobalPermissionsRepoImpl_Factory create(Provider<TWAuthApi> authApiProvider) {
    return new GlobalPermissionsRepoImpl_Factory(authApiProvider);
  }

  /**
   * Skips the provider entirely, for callers already holding a TWAuthApi.
   */
  public static GlobalPermissionsRepoImpl newGlobalPermissionsRepoImpl(TWAuthApi authApi) {
    return new GlobalPermissionsRepoImpl(authApi);
  }
}
