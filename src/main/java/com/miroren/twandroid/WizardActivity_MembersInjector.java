/*
 * Sets WizardActivity's eight injected fields from one Provider per field. injectMembers calls get
 * on each provider in field order and assigns the results through static per-field methods, which
 * can also be called on their own. Each injectMembers call asks every provider again, so whether
 * instances are shared depends on how the providers are scoped.
 */
package com.miroren.twandroid;

import com.miroren.twandroid.biometrics.BiometricsStrategy;
import com.miroren.twandroid.twapi.TWAuthApi;
import com.miroren.twandroid.twapi.TWSarApi;
import com.miroren.twandroid.twapi.framework.GlobalPermissionsRepo;
import com.miroren.twandroid.twapi.framework.SiteListRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds the providers only. No instance is created until injectMembers runs.
 */
public final class WizardActivity_MembersInjector implements MembersInjector<WizardActivity> {
  private final Provider<ITWGlobals> sessionProvider;

  private final Provider<BiometricsStrategy> biometricsStrategyProvider;

  private final Provider<TWAuthApi> authApiProvider;

  private final Provider<TWSarApi> sarApiProvider;

  private final Provider<AppBehaviorDetails> appBehaviorDetailsProvider;

  private final Provider<SiteListRepo> siteListRepoProvider;

  private final Provider<GlobalPermissionsRepo> permissionsRepoProvider;

  private final Provider<PropertyChoices> propertyChoicesProvider;

  public WizardActivity_MembersInjector(
      Provider<ITWGlobals> sessionProvider,
      Provider<BiometricsStrategy> biometricsStrategyProvider,
      Provider<TWAuthApi> authApiProvider,
      Provider<TWSarApi> sarApiProvider,
      Provider<AppBehaviorDetails> appBehaviorDetailsProvider,
      Provider<SiteListRepo> siteListRepoProvider,
      Provider<GlobalPermissionsRepo> permissionsRepoProvider,
      Provider<PropertyChoices> propertyChoicesProvider) {
    this.sessionProvider = sessionProvider;
    this.biometricsStrategyProvider = biometricsStrategyProvider;
    this.authApiProvider = authApiProvider;
    this.sarApiProvider = sarApiProvider;
    this.appBehaviorDetailsProvider = appBehaviorDetailsProvider;
    this.siteListRepoProvider = siteListRepoProvider;
    this.permissionsRepoProvider = permissionsRepoProvider;
    this.propertyChoicesProvider = propertyChoicesProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<WizardActivity> create(
      Provider<ITWGlobals> sessionProvider,
      Provider<BiometricsStrategy> biometricsStrategyProvider,
      Provider<TWAuthApi> authApiProvider,
      Provider<TWSarApi> sarApiProvider,
      Provider<AppBehaviorDetails> appBehaviorDetailsProvider,
      Provider<SiteListRepo> siteListRepoProvider,
      Provider<GlobalPermissionsRepo> permissionsRepoProvider,
      Provider<PropertyChoices> propertyChoicesProvider) {
    return new WizardActivity_MembersInjector(sessionProvider, biometricsStrategyProvider,
        authApiProvider, sarApiProvider, appBehaviorDetailsProvider, siteListRepoProvider,
        permissionsRepoProvider, propertyChoicesProvider);
  }

  /**
   * Calls each provider's get once per call, in a fixed order, and assigns the result to the
   * matching field.
   */
  @Override
  public void injectMembers(WizardActivity instance) {
    injectSession(instance, sessionProvider.get());
    injectBiometricsStrategy(instance, biometricsStrategyProvider.get());
    injectAuthApi(instance, authApiProvider.get());
    injectSarApi(instance, sarApiProvider.get());
    injectAppBehaviorDetails(instance, appBehaviorDetailsProvider.get());
    injectSiteListRepo(instance, siteListRepoProvider.get());
    injectPermissionsRepo(instance, permissionsRepoProvider.get());
    injectPropertyChoices(instance, propertyChoicesProvider.get());
  }

  /**
   * The static setters write WizardActivity's protected fields directly, which works because both
   * classes are in the same package.
   */
  public static void injectSession(WizardActivity instance, ITWGlobals session) {
    instance.session = session;
  }

  public static void injectBiometricsStrategy(WizardActivity instance,
      BiometricsStrategy biometricsStrategy) {
    instance.biometricsStrategy = biometricsStrategy;
  }

  public static void injectAuthApi(WizardActivity instance, TWAuthApi authApi) {
    instance.authApi = authApi;
  }

  public static void injectSarApi(WizardActivity instance, TWSarApi sarApi) {
    instance.sarApi = sarApi;
  }

  public static void injectAppBehaviorDetails(WizardActivity instance,
      AppBehaviorDetails appBehaviorDetails) {
    instance.appBehaviorDetails = appBehaviorDetails;
  }

  public static void injectSiteListRepo(WizardActivity instance, SiteListRepo siteListRepo) {
    instance.siteListRepo = siteListRepo;
  }

  public static void injectPermissionsRepo(WizardActivity instance,
      GlobalPermissionsRepo permissionsRepo) {
    instance.permissionsRepo = permissionsRepo;
  }

  public static void injectPropertyChoices(WizardActivity instance,
      PropertyChoices propertyChoices) {
    instance.propertyChoices = propertyChoices;
  }
}
