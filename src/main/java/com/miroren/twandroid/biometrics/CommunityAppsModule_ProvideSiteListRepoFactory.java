/*
 * Builds a SiteListRepo by handing CommunityAppsModule two inputs taken from providers: the auth
 * API and the app behaviour. get passes both providers to provideInstance, which reads each once
 * and calls the proxy. The proxy calls the module and checks its result for null. Because the
 * providers are read on every get, each repo is built around the instances the providers yield at
 * that moment. A caller with both values in hand can call the proxy directly.
 */
package com.miroren.twandroid.biometrics;

import com.miroren.twandroid.AppBehaviorDetails;
import com.miroren.twandroid.twapi.TWAuthApi;
import com.miroren.twandroid.twapi.framework.SiteListRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds a SiteListRepo from the module around the auth API and the app
 * behavior. Not scoped: each get() builds a new repo.
 */
public final class CommunityAppsModule_ProvideSiteListRepoFactory implements Factory<SiteListRepo> {
  private final CommunityAppsModule module;

  private final Provider<TWAuthApi> authApiProvider;

  private final Provider<AppBehaviorDetails> appBehaviorDetailsProvider;

  public CommunityAppsModule_ProvideSiteListRepoFactory(CommunityAppsModule module,
      Provider<TWAuthApi> authApiProvider,
      Provider<AppBehaviorDetails> appBehaviorDetailsProvider) {
    this.module = module;
    this.authApiProvider = authApiProvider;
    this.appBehaviorDetailsProvider = appBehaviorDetailsProvider;
  }

  @Override
  public SiteListRepo get() {
    return provideInstance(module, authApiProvider, appBehaviorDetailsProvider);
  }

  public static SiteListRepo provideInstance(CommunityAppsModule module,
      Provider<TWAuthApi> authApiProvider,
      Provider<AppBehaviorDetails> appBehaviorDetailsProvider) {
    // The arguments are fetched in parameter order, auth API first and then app behaviour, once
    // each per call.
    return proxyProvideSiteListRepo(module, authApiProvider.get(), appBehaviorDetailsProvider.get());
  }

  public static CommunityAppsModule_ProvideSiteListRepoFactory create(CommunityAppsModule module,
      Provider<TWAuthApi> authApiProvider,
      Provider<AppBehaviorDetails> appBehaviorDetailsProvider) {
    return new CommunityAppsModule_ProvideSiteListRepoFactory(module, authApiProvider, appBehaviorDetailsProvider);
  }

  public static SiteListRepo proxyProvideSiteListRepo(CommunityAppsModule instance,
      TWAuthApi authApi, AppBehaviorDetails appBehaviorDetails) {
    // Returns the module's repo unchanged unless it is null, in which case NullPointerException is
    // thrown with this message.
    return Preconditions.checkNotNull(instance.provideSiteListRepo(authApi, appBehaviorDetails), "Cannot return null from a non-@Nullable @Provides method");
  }
}
