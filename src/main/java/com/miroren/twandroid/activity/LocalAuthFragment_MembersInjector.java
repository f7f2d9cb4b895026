/*
 * Dagger member injector for LocalAuthFragment: it holds one provider per dependency and, on
 * injectMembers, pulls a value from each provider and writes it into the matching field of the
 * fragment. The six fields are set in a fixed order, session first and auth API last, by static
 * helpers that can also be called one at a time to set a single field. Nothing is kept between
 * calls; each injectMembers call asks every provider again.
 */
package com.miroren.twandroid.activity;

import com.miroren.twandroid.ITWGlobals;
import com.miroren.twandroid.auth.AuthTokenHolder;
import com.miroren.twandroid.biometrics.BiometricsStrategy;
import com.miroren.twandroid.persisters.UserAccountSettingsPersister;
import com.miroren.twandroid.twapi.TWAuthApi;
import com.miroren.twandroid.twapi.framework.GlobalPermissionsRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalAuthFragment_MembersInjector implements MembersInjector<LocalAuthFragment> {
	private final Provider<ITWGlobals> sessionProvider;
	private final Provider<GlobalPermissionsRepo> permissionRepoProvider;
	private final Provider<UserAccountSettingsPersister> accountSettingsPersisterProvider;
	private final Provider<BiometricsStrategy> biometricsStrategyProvider;
	private final Provider<AuthTokenHolder> authTokenHolderProvider;
	private final Provider<TWAuthApi> authApiProvider;

	/**
	 * Stores the providers without calling them, so no dependency is obtained until injectMembers
	 * runs.
	 */
	public LocalAuthFragment_MembersInjector(Provider<ITWGlobals> sessionProvider, Provider<GlobalPermissionsRepo> permissionRepoProvider, Provider<UserAccountSettingsPersister> accountSettingsPersisterProvider, Provider<BiometricsStrategy> biometricsStrategyProvider, Provider<AuthTokenHolder> authTokenHolderProvider, Provider<TWAuthApi> authApiProvider) {
		this.sessionProvider = sessionProvider;
		this.permissionRepoProvider = permissionRepoProvider;
		this.accountSettingsPersisterProvider = accountSettingsPersisterProvider;
		this.biometricsStrategyProvider = biometricsStrategyProvider;
		this.authTokenHolderProvider = authTokenHolderProvider;
		this.authApiProvider = authApiProvider;
	}

	/**
	 * Static factory with the same effect as the constructor, returning the injector through the
	 * MembersInjector interface.
	 */
	public static MembersInjector<LocalAuthFragment> create(Provider<ITWGlobals> sessionProvider, Provider<GlobalPermissionsRepo> permissionRepoProvider, Provider<UserAccountSettingsPersister> accountSettingsPersisterProvider, Provider<BiometricsStrategy> biometricsStrategyProvider, Provider<AuthTokenHolder> authTokenHolderProvider, Provider<TWAuthApi> authApiProvider) {
		return new LocalAuthFragment_MembersInjector(sessionProvider, permissionRepoProvider, accountSettingsPersisterProvider, biometricsStrategyProvider, authTokenHolderProvider, authApiProvider);
	}

	@Override
	public void injectMembers(LocalAuthFragment instance) {
		// Each line asks its provider for a value at injection time; whether a fresh or shared
		// object comes back depends on how the provider was bound.
		injectSession(instance, sessionProvider.get());
		injectPermissionRepo(instance, permissionRepoProvider.get());
		injectAccountSettingsPersister(instance, accountSettingsPersisterProvider.get());
		injectBiometricsStrategy(instance, biometricsStrategyProvider.get());
		injectAuthTokenHolder(instance, authTokenHolderProvider.get());
		injectAuthApi(instance, authApiProvider.get());
	}

	/**
	 * Each inject helper only assigns its field, so a value set before injection is overwritten
	 * and a null argument is stored as null.
	 */
	public static void injectSession(LocalAuthFragment instance, ITWGlobals session) {
		instance.session = session;
	}

	public static void injectPermissionRepo(LocalAuthFragment instance,
			GlobalPermissionsRepo permissionRepo) {
		instance.permissionRepo = permissionRepo;
	}

	public static void injectAccountSettingsPersister(LocalAuthFragment instance,
			UserAccountSettingsPersister accountSettingsPersister) {
		instance.accountSettingsPersister = accountSettingsPersister;
	}

	public static void injectBiometricsStrategy(LocalAuthFragment instance,
			BiometricsStrategy biometricsStrategy) {
		instance.biometricsStrategy = biometricsStrategy;
	}

	public static void injectAuthTokenHolder(LocalAuthFragment instance,
			AuthTokenHolder authTokenHolder) {
		instance.authTokenHolder = authTokenHolder;
	}

	public static void injectAuthApi(LocalAuthFragment instance, TWAuthApi authApi) {
		instance.authApi = authApi;
	}
}
