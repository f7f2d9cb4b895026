/*
 * Supplies a MiroRenImageDownloader by taking an AuthTokenHolder from its provider, handing it to
 * the module's provideImageDownloader, and rejecting a null result. get() delegates to the static
 * provideInstance. That method resolves the dependency and then calls the static proxy, so code
 * that already holds a module and a token holder can skip the factory object.
 */
package com.miroren.twandroid;

import com.miroren.twandroid.auth.AuthTokenHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds a MiroRenImageDownloader from the module's provideImageDownloader
 * method, with no caching, so each get() call yields whatever the module returns.
 */
public final class BaseDaggerModule_ProvideImageDownloaderFactory implements Factory<MiroRenImageDownloader> {
    private final BaseDaggerModule module;
    private final Provider<AuthTokenHolder> authTokenHolderProvider;

    public BaseDaggerModule_ProvideImageDownloaderFactory(BaseDaggerModule module,
        Provider<AuthTokenHolder> authTokenHolderProvider) {
        this.module = module;
        this.authTokenHolderProvider = authTokenHolderProvider;
    }

    @Override public MiroRenImageDownloader get() {
        return provideInstance(module, authTokenHolderProvider);
    }

    public static MiroRenImageDownloader provideInstance(BaseDaggerModule module,
        Provider<AuthTokenHolder> authTokenHolderProvider) {
        // The token holder is fetched on every call. Whether it is shared or fresh therefore
        // depends on how that provider is scoped, not on this factory.
        return proxyProvideImageDownloader(module, authTokenHolderProvider.get());
    }

    public static BaseDaggerModule_ProvideImageDownloaderFactory create(BaseDaggerModule module,
        Provider<AuthTokenHolder> authTokenHolderProvider) {
        return new BaseDaggerModule_ProvideImageDownloaderFactory(module, authTokenHolderProvider);
    }

    public static MiroRenImageDownloader proxyProvideImageDownloader(BaseDaggerModule instance, AuthTokenHolder authTokenHolder) {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so null never reaches an injection site.
        return Preconditions.checkNotNull(instance.provideImageDownloader( authTokenHolder),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
