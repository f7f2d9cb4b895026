/*
 * Supplies a DeviceIdAuthenticator. get passes the module and four providers to provideInstance,
 * which resolves them and calls proxyProvideDeviceIdAuthenticator. That method calls
 * TwapiModule.provideDeviceIdAuthenticator and rejects a null result. create and the constructor
 * only store the module and providers, so nothing is built until get runs.
 */
package com.miroren.twandroid;

import com.google.gson.Gson;
import com.miroren.twandroid.persisters.UserAccountSettingsPersister;
import com.miroren.twandroid.twapi.AuthTokenInterceptor;
import com.miroren.twandroid.twapi.DeviceIdAuthenticator;
import com.miroren.twandroid.twapi.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the DeviceIdAuthenticator from TwapiModule with the Gson, auth token interceptor,
 * user-agent interceptor and account settings persister. Unscoped: each get() asks the module for
 * a new authenticator.
 */
public final class TwapiModule_ProvideDeviceIdAuthenticatorFactory implements Factory<DeviceIdAuthenticator> {
  /**
   * The module instance whose provide method runs on every get.
   */
  private final TwapiModule module;

  /**
   * Providers are kept rather than their values, so on each get every provider decides whether to
   * hand out a fresh object or a shared one.
   */
  private final Provider<Gson> gsonProvider;

  /**
   * Together with the user-agent interceptor and the settings persister, these are the four inputs
   * the module takes, in the order it takes them.
   */
  private final Provider<AuthTokenInterceptor> authTokenInterceptorProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<UserAccountSettingsPersister> accountSettingsPersisterProvider;

  /**
   * Stores the arguments only; a null provider fails later, at get, not here.
   */
  public TwapiModule_ProvideDeviceIdAuthenticatorFactory(TwapiModule module,
      Provider<Gson> gsonProvider, Provider<AuthTokenInterceptor> authTokenInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<UserAccountSettingsPersister> accountSettingsPersisterProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.authTokenInterceptorProvider = authTokenInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.accountSettingsPersisterProvider = accountSettingsPersisterProvider;
  }

  @Override
  public DeviceIdAuthenticator get() {
    // Delegates to the static path, so both entry points share one build sequence.
    return provideInstance(module, gsonProvider, authTokenInterceptorProvider, userAgentInterceptorProvider, accountSettingsPersisterProvider);
  }

  public static DeviceIdAuthenticator provideInstance(TwapiModule module,
      Provider<Gson> gsonProvider, Provider<AuthTokenInterceptor> authTokenInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<UserAccountSettingsPersister> accountSettingsPersisterProvider) {
    // All four providers are resolved in this order before the module runs.
    return proxyProvideDeviceIdAuthenticator(module, gsonProvider.get(), authTokenInterceptorProvider.get(), userAgentInterceptorProvider.get(), accountSettingsPersisterProvider.get());
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static TwapiModule_ProvideDeviceIdAuthenticatorFactory create(TwapiModule module,
      Provider<Gson> gsonProvider, Provider<AuthTokenInterceptor> authTokenInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<UserAccountSettingsPersister> accountSettingsPersisterProvider) {
    return new TwapiModule_ProvideDeviceIdAuthenticatorFactory(module, gsonProvider, authTokenInterceptorProvider, userAgentInterceptorProvider, accountSettingsPersisterProvider);
  }

  /**
   * Takes arguments that are already built, so it can be called without any providers.
   */
  public static DeviceIdAuthenticator proxyProvideDeviceIdAuthenticator(TwapiModule instance,
      Gson gson, AuthTokenInterceptor authTokenInterceptor,
      UserAgentInterceptor userAgentInterceptor,
      UserAccountSettingsPersister accountSettingsPersister) {
    // The module's result is returned unchanged when it is not null; a null throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDeviceIdAuthenticator(gson, authTokenInterceptor, userAgentInterceptor, accountSettingsPersister), "Cannot return null from a non-@Nullable @Provides method");
  }
}
