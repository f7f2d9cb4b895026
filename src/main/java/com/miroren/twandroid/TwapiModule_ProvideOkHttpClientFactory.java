/*
 * Builds the OkHttpClient for the graph by handing a Cache, an AuthTokenInterceptor, a
 * DeviceIdAuthenticator and a UserAgentInterceptor to TwapiModule.provideOkHttpClient. All four
 * dependencies are held as Providers and resolved only when get() runs. The static create and
 * provideInstance methods let callers build the factory, or get a client, without holding a
 * factory object. proxyProvideOkHttpClient is where the module is called and a null result is
 * rejected. No client is cached here, so each get() asks the module again.
 */
package com.miroren.twandroid;

import com.miroren.twandroid.twapi.AuthTokenInterceptor;
import com.miroren.twandroid.twapi.DeviceIdAuthenticator;
import com.miroren.twandroid.twapi.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class TwapiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final TwapiModule module;

  private final Provider<Cache> cacheProvider;

  /**
   * Like the other provider fields, this one is read only inside provideInstance and never stored
   * as a resolved value.
   */
  private final Provider<AuthTokenInterceptor> authTokenInterceptorProvider;

  private final Provider<DeviceIdAuthenticator> deviceIdAuthenticatorProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  public TwapiModule_ProvideOkHttpClientFactory(TwapiModule module, Provider<Cache> cacheProvider,
      Provider<AuthTokenInterceptor> authTokenInterceptorProvider,
      Provider<DeviceIdAuthenticator> deviceIdAuthenticatorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.authTokenInterceptorProvider = authTokenInterceptorProvider;
    this.deviceIdAuthenticatorProvider = deviceIdAuthenticatorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, cacheProvider, authTokenInterceptorProvider, deviceIdAuthenticatorProvider, userAgentInterceptorProvider);
  }

  public static OkHttpClient provideInstance(TwapiModule module, Provider<Cache> cacheProvider,
      Provider<AuthTokenInterceptor> authTokenInterceptorProvider,
      Provider<DeviceIdAuthenticator> deviceIdAuthenticatorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider) {
    // Java evaluates arguments left to right, so the providers run in the order cache, auth token
    // interceptor, authenticator, user agent interceptor. If one of them throws, the later ones
    // are not called and no client is built.
    return proxyProvideOkHttpClient(module, cacheProvider.get(), authTokenInterceptorProvider.get(), deviceIdAuthenticatorProvider.get(), userAgentInterceptorProvider.get());
  }

  public static TwapiModule_ProvideOkHttpClientFactory create(TwapiModule module,
      Provider<Cache> cacheProvider, Provider<AuthTokenInterceptor> authTokenInterceptorProvider,
      Provider<DeviceIdAuthenticator> deviceIdAuthenticatorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider) {
    return new TwapiModule_ProvideOkHttpClientFactory(module, cacheProvider, authTokenInterceptorProvider, deviceIdAuthenticatorProvider, userAgentInterceptorProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(TwapiModule instance, Cache cache,
      AuthTokenInterceptor authTokenInterceptor,
      DeviceIdAuthenticator deviceIdAuthenticator, UserAgentInterceptor userAgentInterceptor) {
    // A null from provideOkHttpClient becomes a NullPointerException with this message instead of
    // reaching the API factories in this package, which each take an OkHttpClient provider.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(cache, authTokenInterceptor, deviceIdAuthenticator, userAgentInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
