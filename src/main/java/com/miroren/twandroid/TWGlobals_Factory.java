/*
 * Builds TWGlobals from three providers: get calls provideInstance, which resolves the providers
 * and runs the constructor, while newTWGlobals takes objects that already exist.
 */
package com.miroren.twandroid;

import android.content.Context;

import com.miroren.twandroid.persisters.UserAccountSettingsPersister;
import com.miroren.twandroid.twapi.TWAuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds TWGlobals from the Context, the auth API and the account settings
 * persister supplied by its providers.
 */
public final class TWGlobals_Factory implements Factory<TWGlobals> {
  /**
   * Providers are held unresolved; nothing is fetched until get or provideInstance runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TWAuthApi> authApiProvider;

  private final Provider<UserAccountSettingsPersister> accountSettingsPersisterProvider;

  public TWGlobals_Factory(Provider<Context> contextProvider, Provider<TWAuthApi> authApiProvider,
      Provider<UserAccountSettingsPersister> accountSettingsPersisterProvider) {
    this.contextProvider = contextProvider;
    this.authApiProvider = authApiProvider;
    this.accountSettingsPersisterProvider = accountSettingsPersisterProvider;
  }

  @Override
  public TWGlobals get() {
    // Nothing is cached here: two calls to get build two separate TWGlobals, each with its own
    // persisters and empty caches.
    return provideInstance(contextProvider, authApiProvider, accountSettingsPersisterProvider);
  }

  /**
   * Each call resolves all three providers and builds a new TWGlobals; the component wraps this
   * factory in DoubleCheck so only one is made.
   */
  public static TWGlobals provideInstance(Provider<Context> contextProvider,
      Provider<TWAuthApi> authApiProvider,
      Provider<UserAccountSettingsPersister> accountSettingsPersisterProvider) {
    // Arguments are evaluated left to right, so the Context provider runs first and the account
    // settings provider last.
    return new TWGlobals(contextProvider.get(), authApiProvider.get(), accountSettingsPersisterProvider.get());
  }

  /**
   * Only wraps the constructor; no provider is called.
   */
  public static TWGlobals_Factory create(Provider<Context> contextProvider,
      Provider<TWAuthApi> authApiProvider,
      Provider<UserAccountSettingsPersister> accountSettingsPersisterProvider) {
    return new TWGlobals_Factory(contextProvider, authApiProvider, accountSettingsPersisterProvider);
  }

  /**
   * Builds directly from existing objects, with no providers involved.
   */
  public static TWGlobals newTWGlobals(Context context, TWAuthApi authApi,
      UserAccountSettingsPersister accountSettingsPersister) {
    // Uses the same constructor, so given the same objects the result matches what provideInstance
    // builds.
    return new TWGlobals(context, authApi, accountSettingsPersister);
  }
}
