/*
 * Supplies NonRememberingPermissionsRepoImpl objects through Dagger's Factory interface: create()
 * wraps a TWAuthApi provider, and each get() routes through provideInstance to construct a fresh
 * repository.
 */
package com.miroren.twandroid.twapi.framework;

import com.miroren.twandroid.twapi.TWAuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NonRememberingPermissionsRepoImpl_Factory implements Factory<NonRememberingPermissionsRepoImpl> {
  private final Provider<TWAuthApi> authApiProvider;

  public NonRememberingPermissionsRepoImpl_Factory(Provider<TWAuthApi> authApiProvider) {
    this.authApiProvider = authApiProvider;
  }

  @Override
  public NonRememberingPermissionsRepoImpl get() {
    return provideInstance(authApiProvider);
  }

  public static NonRememberingPermissionsRepoImpl provideInstance(
      Provider<TWAuthApi> authApiProvider) {
    // Calls get() on the provider every time, so whether repositories share one TWAuthApi depends
    // on how that provider is bound.
    return new NonRememberingPermissionsRepoImpl(authApiProvider.get());
  }

  public static NonRememberingPermissionsRepoImpl_Factory create(
      Provider<TWAuthApi> authApiProvider) {
    return new NonRememberingPermissionsRepoImpl_Factory(authApiProvider);
  }

  /**
   * Direct constructor path for an already-resolved API, with no provider lookup.
   */
  public static NonRememberingPermissionsRepoImpl newNonRememberingPermissionsRepoImpl(
      TWAuthApi authApi) {
    return new NonRememberingPermissionsRepoImpl(authApi);
  }
}
