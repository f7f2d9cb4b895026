/*
 * Builds a GlobalPermissionsRepo by passing a TWAuthApi to CommunityAppsModule. The API comes from
 * authApiProvider at the moment get runs, so the repo gets whatever instance that provider yields
 * then. The module's result is checked for null before it is returned. The static proxy lets a
 * caller pass in an API it already holds.
 */
package com.miroren.twandroid.biometrics;

import com.miroren.twandroid.twapi.TWAuthApi;
import com.miroren.twandroid.twapi.framework.GlobalPermissionsRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds a GlobalPermissionsRepo from the module around the auth API. Not
 * scoped: each get() builds a new repo.
 */
public final class CommunityAppsModule_ProvideGlobalPermissionsRepoFactory implements Factory<GlobalPermissionsRepo> {
  private final CommunityAppsModule module;

  private final Provider<TWAuthApi> authApiProvider;

  public CommunityAppsModule_ProvideGlobalPermissionsRepoFactory(CommunityAppsModule module,
      Provider<TWAuthApi> authApiProvider) {
    this.module = module;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public GlobalPermissionsRepo get() {
    return provideInstance(module, authApiProvider);
  }

  public static GlobalPermissionsRepo provideInstance(CommunityAppsModule module,
      Provider<TWAuthApi> authApiProvider) {
    // The provider is read before the module is called, so if the provider throws, the module is
    // never asked.
    return proxyProvideGlobalPermissionsRepo(module, authApiProvider.get());
  }

  public static CommunityAppsModule_ProvideGlobalPermissionsRepoFactory create(
      CommunityAppsModule module, Provider<TWAuthApi> authApiProvider) {
    return new CommunityAppsModule_ProvideGlobalPermissionsRepoFactory(module, authApiProvider);
  }

  public static GlobalPermissionsRepo proxyProvideGlobalPermissionsRepo(
      CommunityAppsModule instance, TWAuthApi authApi) {
    // A null repo from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGlobalPermissionsRepo(authApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
