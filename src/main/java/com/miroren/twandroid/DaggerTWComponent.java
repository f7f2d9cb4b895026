/*
 * Wires the app's shared services together and copies them into the fields of each activity,
 * fragment and view passed to an inject method. Builder collects four modules, fills in defaults
 * for two of them, and hands itself to the private constructor. The constructor runs initialize,
 * which chains the providers: the context feeds the auth token holder, the holder feeds the
 * interceptors, and those feed the HTTP client and the two API services. Most providers are
 * wrapped in DoubleCheck, so within one component every request for a service such as TWAuthApi
 * returns the same instance. PropertyChoices, AppBehaviorDetails, SiteListRepo and
 * GlobalPermissionsRepo are instead asked of their module methods again on each request. A
 * component must be built before any inject call can run.
 */
package com.miroren.twandroid;

import android.content.Context;

import com.google.gson.Gson;
import com.miroren.twandroid.activity.EulaActivity;
import com.miroren.twandroid.activity.EulaActivity_MembersInjector;
import com.miroren.twandroid.activity.LocalAuthFragment;
import com.miroren.twandroid.activity.LocalAuthFragment_MembersInjector;
import com.miroren.twandroid.activity.LocationForAltitudeFragment;
import com.miroren.twandroid.activity.LocationForAltitudeFragment_MembersInjector;
import com.miroren.twandroid.activity.PasswordChangeDialogFragment;
import com.miroren.twandroid.activity.PasswordChangeDialogFragment_MembersInjector;
import com.miroren.twandroid.activity.ReportDetailView;
import com.miroren.twandroid.activity.ReportDetailView_MembersInjector;
import com.miroren.twandroid.activity.ResetPasswordActivity;
import com.miroren.twandroid.activity.ResetPasswordActivity_MembersInjector;
import com.miroren.twandroid.activity.SiteListItemView;
import com.miroren.twandroid.activity.SiteListItemView_MembersInjector;
import com.miroren.twandroid.activity.StartApplicationActivity;
import com.miroren.twandroid.activity.StartApplicationActivity_MembersInjector;
import com.miroren.twandroid.activity.SubmissionFinishedActivity;
import com.miroren.twandroid.activity.SubmissionFinishedActivity_MembersInjector;
import com.miroren.twandroid.activity.TWMapFragment;
import com.miroren.twandroid.activity.TWMapFragment_MembersInjector;
import com.miroren.twandroid.activity.TitleActivity;
import com.miroren.twandroid.activity.TitleActivity_MembersInjector;
import com.miroren.twandroid.activity.TwoFactorAuthActivity;
import com.miroren.twandroid.activity.TwoFactorAuthActivity_MembersInjector;
import com.miroren.twandroid.auth.AuthTokenHolder;
import com.miroren.twandroid.auth.AuthTokenHolder_Factory;
import com.miroren.twandroid.biometrics.BiometricsStrategy;
import com.miroren.twandroid.biometrics.CommunityAppsModule;
import com.miroren.twandroid.biometrics.CommunityAppsModule_ProvideBiometricsStrategyFactory;
import com.miroren.twandroid.biometrics.CommunityAppsModule_ProvideCrashReportingFactory;
import com.miroren.twandroid.biometrics.CommunityAppsModule_ProvideGlobalPermissionsRepoFactory;
import com.miroren.twandroid.biometrics.CommunityAppsModule_ProvideLocationReportingFactory;
import com.miroren.twandroid.biometrics.CommunityAppsModule_ProvideSiteListRepoFactory;
import com.miroren.twandroid.biometrics.CommunityAppsModule_ProvideUserAccountSettingsPersisterFactory;
import com.miroren.twandroid.dagger.ArmyModule;
import com.miroren.twandroid.dagger.ArmyModule_ProvideAppDetailsFactory;
import com.miroren.twandroid.fragment.ActivityFragment;
import com.miroren.twandroid.fragment.ActivityFragment_MembersInjector;
import com.miroren.twandroid.fragment.AdditionalUasActivitySelectionFragment;
import com.miroren.twandroid.fragment.AdditionalUasActivitySelectionFragment_MembersInjector;
import com.miroren.twandroid.fragment.ChooseSiteByDistanceFragment;
import com.miroren.twandroid.fragment.ChooseSiteByDistanceFragment_MembersInjector;
import com.miroren.twandroid.fragment.HoveringFragment;
import com.miroren.twandroid.fragment.PersonPiiFragment;
import com.miroren.twandroid.fragment.PersonPiiFragment_MembersInjector;
import com.miroren.twandroid.fragment.RecordVideoFragment;
import com.miroren.twandroid.fragment.RecordVideoFragment_MembersInjector;
import com.miroren.twandroid.fragment.UserInfoFragment;
import com.miroren.twandroid.fragment.UserInfoFragment_MembersInjector;
import com.miroren.twandroid.fragment.VehiclePiiFragment;
import com.miroren.twandroid.fragment.VehiclePiiFragment_MembersInjector;
import com.miroren.twandroid.persisters.UserAccountSettingsPersister;
import com.miroren.twandroid.report.activity.ModifiersFragment;
import com.miroren.twandroid.report.activity.ModifiersFragment_MembersInjector;
import com.miroren.twandroid.report.activity.UasModifiersFragment;
import com.miroren.twandroid.report.activity.UasModifiersFragment_MembersInjector;
import com.miroren.twandroid.twapi.AuthTokenInterceptor;
import com.miroren.twandroid.twapi.AuthTokenInterceptor_Factory;
import com.miroren.twandroid.twapi.LoginResultDeserializer_Factory;
import com.miroren.twandroid.twapi.TWAuthApi;
import com.miroren.twandroid.twapi.TWSarApi;
import com.miroren.twandroid.twapi.UserAgentInterceptor_Factory;
import com.miroren.twandroid.twapi.framework.GlobalPermissionsRepo;
import com.miroren.twandroid.twapi.framework.SiteListRepo;
import com.miroren.twandroid.utils.ICrashReporting;
import com.miroren.twandroid.utils.ILocationReporting;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Each instance keeps its own set of DoubleCheck providers, so cached services live as long as
 * this component object and are not shared with another component.
 */
public final class DaggerTWComponent implements TWComponent {
  /**
   * Kept only so that getAppBehaviorDetails can call the module on each request; copied from the
   * builder in initialize.
   */
  private ArmyModule armyModule;

  /**
   * Kept for getPropertyChoices; the providers set up in initialize read the builder's copy
   * directly.
   */
  private BaseDaggerModule baseDaggerModule;

  /**
   * Root of most chains: the auth token holder, cache, user agent, settings persister and
   * TWGlobals providers all read it on first use.
   */
  private Provider<Context> provideContextProvider;

  /**
   * One cached holder is shared by the image downloader, the login result deserializer, the auth
   * token interceptor and LocalAuthFragment, so all of them see the same token state.
   */
  private Provider<AuthTokenHolder> authTokenHolderProvider;

  private Provider<MiroRenImageDownloader> provideImageDownloaderProvider;

  /**
   * Interface-typed session object that BaseDaggerModule derives from tWGlobalsProvider; most
   * injection targets receive this one.
   */
  private Provider<ITWGlobals> provideITWGlobalsProvider;

  /**
   * Stored as the bare factory type with no DoubleCheck wrapper, so no instance is cached in this
   * field; only the Gson provider that uses it caches a result.
   */
  private LoginResultDeserializer_Factory loginResultDeserializerProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Cache> provideCacheProvider;

  /**
   * Cached, so the OkHttpClient and the device-id authenticator factory are handed the same
   * interceptor instance.
   */
  private Provider<AuthTokenInterceptor> authTokenInterceptorProvider;

  /**
   * Not cached here; both the device-id authenticator factory and the OkHttpClient factory receive
   * this same factory object.
   */
  private UserAgentInterceptor_Factory userAgentInterceptorProvider;

  private Provider<String> provideUserAgentProvider;

  /**
   * Cached settings persister, injected directly into several screens and also used to build
   * PropertyChoices and TWGlobals.
   */
  private Provider<UserAccountSettingsPersister> provideUserAccountSettingsPersisterProvider;

  /**
   * Unscoped factory for the authenticator that the OkHttpClient provider takes as an input; any
   * caching comes from that client's DoubleCheck.
   */
  private TwapiModule_ProvideDeviceIdAuthenticatorFactory provideDeviceIdAuthenticatorProvider;

  /**
   * Single client used by both API providers, built from the cache, the auth token interceptor,
   * the device-id authenticator and the user agent interceptor.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<TWAuthApi> provideTwAuthApiProvider;

  /**
   * Concrete session object; ActivityFragment and TWMapFragment are injected from this provider
   * rather than from provideITWGlobalsProvider.
   */
  private Provider<TWGlobals> tWGlobalsProvider;

  /**
   * Kept for getSiteListRepo and getGlobalPermissionsRepo, which call the module on every request.
   */
  private CommunityAppsModule communityAppsModule;

  private Provider<ICrashReporting> provideCrashReportingProvider;

  private Provider<ILocationReporting> provideLocationReportingProvider;

  private Provider<BiometricsStrategy> provideBiometricsStrategyProvider;

  /**
   * Second API service, built on the same cached Gson and OkHttpClient as TWAuthApi.
   */
  private Provider<TWSarApi> provideTwSarApiProvider;

  /**
   * Only build() calls this, after it has checked or defaulted all four modules, so initialize can
   * read them from the builder without null checks.
   */
  private DaggerTWComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: each call runs the module's provide method again, passing the one cached
   * UserAccountSettingsPersister.
   */
  private PropertyChoices getPropertyChoices() {
    return BaseDaggerModule_ProvidePropertyChoicesFactory.proxyProvidePropertyChoices(
        baseDaggerModule, provideUserAccountSettingsPersisterProvider.get());
  }

  /**
   * Calls getPropertyChoices inside, so every AppBehaviorDetails request also triggers a fresh
   * PropertyChoices request.
   */
  private AppBehaviorDetails getAppBehaviorDetails() {
    return ArmyModule_ProvideAppDetailsFactory.proxyProvideAppDetails(
        armyModule, getPropertyChoices());
  }

  /**
   * Goes through getAppBehaviorDetails and so through getPropertyChoices as well; it also forces
   * the cached TWAuthApi to exist.
   */
  private SiteListRepo getSiteListRepo() {
    return CommunityAppsModule_ProvideSiteListRepoFactory.proxyProvideSiteListRepo(
        communityAppsModule, provideTwAuthApiProvider.get(), getAppBehaviorDetails());
  }

  /**
   * Not cached; each call asks the module again, using the shared TWAuthApi.
   */
  private GlobalPermissionsRepo getGlobalPermissionsRepo() {
    return CommunityAppsModule_ProvideGlobalPermissionsRepoFactory.proxyProvideGlobalPermissionsRepo(
        communityAppsModule, provideTwAuthApiProvider.get());
  }

  /**
   * Order matters because each create call reads provider fields as they stand at that moment. A
   * field must be assigned before any later step passes it on; moving the auth token holder step
   * below the image downloader step would hand that factory a null provider. DoubleCheck makes
   * each wrapped provider lazy, so nothing is actually built here.
   */
  private void initialize(final Builder builder) {
    // Comes first because the token holder, cache, user agent, settings persister and TWGlobals
    // steps all take this provider.
    this.provideContextProvider = DoubleCheck.provider(BaseDaggerModule_ProvideContextFactory.create(builder.baseDaggerModule));
    this.authTokenHolderProvider = DoubleCheck.provider(AuthTokenHolder_Factory.create(provideContextProvider));
    this.provideImageDownloaderProvider = DoubleCheck.provider(BaseDaggerModule_ProvideImageDownloaderFactory.create(builder.baseDaggerModule, authTokenHolderProvider));
    // Passes the deserializer the same AuthTokenHolder provider that the interceptor and image
    // downloader receive.
    this.loginResultDeserializerProvider = LoginResultDeserializer_Factory.create(authTokenHolderProvider);
    // Gson is cached once built, so the deserializer factory above is normally asked for an
    // instance only on that first build.
    this.provideGsonProvider = DoubleCheck.provider(TwapiModule_ProvideGsonFactory.create(builder.twapiModule, loginResultDeserializerProvider));
    this.provideCacheProvider = DoubleCheck.provider(TwapiModule_ProvideCacheFactory.create(builder.twapiModule, provideContextProvider));
    this.authTokenInterceptorProvider = DoubleCheck.provider(AuthTokenInterceptor_Factory.create(authTokenHolderProvider));
    this.provideUserAgentProvider = DoubleCheck.provider(TwapiModule_ProvideUserAgentFactory.create(builder.twapiModule, provideContextProvider));
    this.userAgentInterceptorProvider = UserAgentInterceptor_Factory.create(provideUserAgentProvider);
    this.provideUserAccountSettingsPersisterProvider = DoubleCheck.provider(CommunityAppsModule_ProvideUserAccountSettingsPersisterFactory.create(builder.communityAppsModule, provideContextProvider));
    // The authenticator needs Gson, both interceptors and the settings persister, so all four
    // fields must already be assigned at this point.
    this.provideDeviceIdAuthenticatorProvider = TwapiModule_ProvideDeviceIdAuthenticatorFactory.create(builder.twapiModule, provideGsonProvider, authTokenInterceptorProvider, userAgentInterceptorProvider, provideUserAccountSettingsPersisterProvider);
    // Needs the cache, the token interceptor, the authenticator and the user agent interceptor;
    // the first get of either API service builds this whole chain.
    this.provideOkHttpClientProvider = DoubleCheck.provider(TwapiModule_ProvideOkHttpClientFactory.create(builder.twapiModule, provideCacheProvider, authTokenInterceptorProvider, provideDeviceIdAuthenticatorProvider, userAgentInterceptorProvider));
    this.provideTwAuthApiProvider = DoubleCheck.provider(TwapiModule_ProvideTwAuthApiFactory.create(builder.twapiModule, provideGsonProvider, provideOkHttpClientProvider));
    // The first get of TWGlobals also builds TWAuthApi, and with it the HTTP client chain, if
    // nothing has built them yet.
    this.tWGlobalsProvider = DoubleCheck.provider(TWGlobals_Factory.create(provideContextProvider, provideTwAuthApiProvider, provideUserAccountSettingsPersisterProvider));
    // The module derives the interface-typed session from the cached TWGlobals provider, so this
    // step must follow the one above.
    this.provideITWGlobalsProvider = DoubleCheck.provider(BaseDaggerModule_ProvideITWGlobalsFactory.create(builder.baseDaggerModule, tWGlobalsProvider));
    this.provideCrashReportingProvider = DoubleCheck.provider(CommunityAppsModule_ProvideCrashReportingFactory.create(builder.communityAppsModule));
    this.provideLocationReportingProvider = DoubleCheck.provider(CommunityAppsModule_ProvideLocationReportingFactory.create(builder.communityAppsModule));
    // The modules are copied to fields here for the request-time getters; twapiModule is used only
    // within this method and is not kept.
    this.armyModule = builder.armyModule;
    this.baseDaggerModule = builder.baseDaggerModule;
    this.provideBiometricsStrategyProvider = DoubleCheck.provider(CommunityAppsModule_ProvideBiometricsStrategyFactory.create(builder.communityAppsModule));
    // Shares the same cached Gson and OkHttpClient as TWAuthApi, so both APIs send through one
    // client with the same interceptors.
    this.provideTwSarApiProvider = DoubleCheck.provider(TwapiModule_ProvideTwSarApiFactory.create(builder.twapiModule, provideGsonProvider, provideOkHttpClientProvider));
    this.communityAppsModule = builder.communityAppsModule;
  }

  /**
   * Like the other inject overloads, hands off to a private helper and discards the instance that
   * the helper returns.
   */
  @Override
  public void inject(TWApplication twapp) {
    injectTWApplication(twapp);
  }

  @Override
  public void inject(ResetPasswordActivity resetPasswordActivity) {
    injectResetPasswordActivity(resetPasswordActivity);
  }

  @Override
  public void inject(StartApplicationActivity startApplicationActivity) {
    injectStartApplicationActivity(startApplicationActivity);
  }

  @Override
  public void inject(SubmissionFinishedActivity submissionFinishedActivity) {
    injectSubmissionFinishedActivity(submissionFinishedActivity);
  }

  @Override
  public void inject(TitleActivity titleActivity) {
    injectTitleActivity(titleActivity);
  }

  @Override
  public void inject(TwoFactorAuthActivity twoFactorAuthActivity) {
    injectTwoFactorAuthActivity(twoFactorAuthActivity);
  }

  @Override
  public void inject(EulaActivity eulaActivity) {
    injectEulaActivity(eulaActivity);
  }

  @Override
  public void inject(WizardActivity wizardActivity) {
    injectWizardActivity(wizardActivity);
  }

  @Override
  public void inject(ActivityFragment activityFragment) {
    injectActivityFragment(activityFragment);
  }

  @Override
  public void inject(AdditionalUasActivitySelectionFragment additionalUasActivitySelectionFragment) {
    injectAdditionalUasActivitySelectionFragment(additionalUasActivitySelectionFragment);
  }

  @Override
  public void inject(ChooseSiteByDistanceFragment chooseSiteByDistanceFragment) {
    injectChooseSiteByDistanceFragment(chooseSiteByDistanceFragment);
  }

  /**
   * The body is empty, so this call leaves the fragment unchanged.
   */
  @Override
  public void inject(HoveringFragment hoveringFragment) {
  }

  @Override
  public void inject(LocalAuthFragment localAuthFragment) {
    injectLocalAuthFragment(localAuthFragment);
  }

  @Override
  public void inject(LocationForAltitudeFragment locationForAltitudeFragment) {
    injectLocationForAltitudeFragment(locationForAltitudeFragment);
  }

  @Override
  public void inject(ModifiersFragment modifiersFragment) {
    injectModifiersFragment(modifiersFragment);
  }

  @Override
  public void inject(PasswordChangeDialogFragment passwordChangeDialogFragment) {
    injectPasswordChangeDialogFragment(passwordChangeDialogFragment);
  }

  @Override
  public void inject(PersonPiiFragment personPiiFragment) {
    injectPersonPiiFragment(personPiiFragment);
  }

  @Override
  public void inject(RecordVideoFragment recordVideoFragment) {
    injectRecordVideoFragment(recordVideoFragment);
  }

  @Override
  public void inject(TWMapFragment twMapFragment) {
    injectTWMapFragment(twMapFragment);
  }

  @Override
  public void inject(UasModifiersFragment uasModifiersFragment) {
    injectUasModifiersFragment(uasModifiersFragment);
  }

  @Override
  public void inject(UserInfoFragment userInfoFragment) {
    injectUserInfoFragment(userInfoFragment);
  }

  @Override
  public void inject(VehiclePiiFragment vehiclePiiFragment) {
    injectVehiclePiiFragment(vehiclePiiFragment);
  }

  /**
   * The body is empty, so this call leaves the ServerWarning unchanged.
   */
  @Override
  public void inject(ServerWarning serverWarning) {
  }

  @Override
  public void inject(ReportDetailView reportDetailView) {
    injectReportDetailView(reportDetailView);
  }

  @Override
  public void inject(SiteListItemView siteListItemView) {
    injectSiteListItemView(siteListItemView);
  }

  /**
   * Each get either creates the service on first use or returns the cached one; the auth API
   * request here builds the HTTP chain if it has not yet been built.
   */
  private TWApplication injectTWApplication(TWApplication instance) {
    TWApplication_MembersInjector.injectImageDownloader(instance, provideImageDownloaderProvider.get());
    TWApplication_MembersInjector.injectSession(instance, provideITWGlobalsProvider.get());
    TWApplication_MembersInjector.injectAuthApi(instance, provideTwAuthApiProvider.get());
    TWApplication_MembersInjector.injectCrashReporting(instance, provideCrashReportingProvider.get());
    TWApplication_MembersInjector.injectLocationReporting(instance, provideLocationReportingProvider.get());
    // AppBehaviorDetails is uncached, so this call runs the army module and the property choices
    // module again.
    TWApplication_MembersInjector.injectAppBehavior(instance, getAppBehaviorDetails());
    return instance;
  }

  /**
   * The persister and session handed to this screen are the same cached objects that other screens
   * receive.
   */
  private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
    ResetPasswordActivity_MembersInjector.injectApi(instance, provideTwAuthApiProvider.get());
    ResetPasswordActivity_MembersInjector.injectAccountSettingsPersister(instance, provideUserAccountSettingsPersisterProvider.get());
    ResetPasswordActivity_MembersInjector.injectSession(instance, provideITWGlobalsProvider.get());
    ResetPasswordActivity_MembersInjector.injectBiometricsStrategy(instance, provideBiometricsStrategyProvider.get());
    return instance;
  }

  private StartApplicationActivity injectStartApplicationActivity(
      StartApplicationActivity instance) {
    StartApplicationActivity_MembersInjector.injectSession(instance, provideITWGlobalsProvider.get());
    StartApplicationActivity_MembersInjector.injectAppBehavior(instance, getAppBehaviorDetails());
    return instance;
  }

  private SubmissionFinishedActivity injectSubmissionFinishedActivity(
      SubmissionFinishedActivity instance) {
    SubmissionFinishedActivity_MembersInjector.injectAppBehavior(instance, getAppBehaviorDetails());
    return instance;
  }

  private TitleActivity injectTitleActivity(TitleActivity instance) {
    TitleActivity_MembersInjector.injectSession(instance, provideITWGlobalsProvider.get());
    TitleActivity_MembersInjector.injectAuthApi(instance, provideTwAuthApiProvider.get());
    TitleActivity_MembersInjector.injectAppBehavior(instance, getAppBehaviorDetails());
    return instance;
  }

  private TwoFactorAuthActivity injectTwoFactorAuthActivity(TwoFactorAuthActivity instance) {
    TwoFactorAuthActivity_MembersInjector.injectApi(instance, provideTwAuthApiProvider.get());
    TwoFactorAuthActivity_MembersInjector.injectAppBehavior(instance, getAppBehaviorDetails());
    return instance;
  }

  private EulaActivity injectEulaActivity(EulaActivity instance) {
    EulaActivity_MembersInjector.injectAppBehavior(instance, getAppBehaviorDetails());
    return instance;
  }

  /**
   * Asks for PropertyChoices three times. getAppBehaviorDetails makes one request, getSiteListRepo
   * makes a second through its own getAppBehaviorDetails call, and the last line makes a third.
   * Whether these return one object depends on the module.
   */
  private WizardActivity injectWizardActivity(WizardActivity instance) {
    WizardActivity_MembersInjector.injectSession(instance, provideITWGlobalsProvider.get());
    WizardActivity_MembersInjector.injectBiometricsStrategy(instance, provideBiometricsStrategyProvider.get());
    WizardActivity_MembersInjector.injectAuthApi(instance, provideTwAuthApiProvider.get());
    WizardActivity_MembersInjector.injectSarApi(instance, provideTwSarApiProvider.get());
    WizardActivity_MembersInjector.injectAppBehaviorDetails(instance, getAppBehaviorDetails());
    WizardActivity_MembersInjector.injectSiteListRepo(instance, getSiteListRepo());
    WizardActivity_MembersInjector.injectPermissionsRepo(instance, getGlobalPermissionsRepo());
    WizardActivity_MembersInjector.injectPropertyChoices(instance, getPropertyChoices());
    return instance;
  }

  /**
   * The session comes from tWGlobalsProvider, the concrete TWGlobals, not from the ITWGlobals
   * binding that most screens get.
   */
  private ActivityFragment injectActivityFragment(ActivityFragment instance) {
    ActivityFragment_MembersInjector.injectPropertyChoices(instance, getPropertyChoices());
    ActivityFragment_MembersInjector.injectSession(instance, tWGlobalsProvider.get());
    ActivityFragment_MembersInjector.injectPermissionsRepo(instance, getGlobalPermissionsRepo());
    return instance;
  }

  private AdditionalUasActivitySelectionFragment injectAdditionalUasActivitySelectionFragment(
      AdditionalUasActivitySelectionFragment instance) {
    AdditionalUasActivitySelectionFragment_MembersInjector.injectSession(instance, provideITWGlobalsProvider.get());
    AdditionalUasActivitySelectionFragment_MembersInjector.injectPropertyChoices(instance, getPropertyChoices());
    return instance;
  }

  private ChooseSiteByDistanceFragment injectChooseSiteByDistanceFragment(
      ChooseSiteByDistanceFragment instance) {
    ChooseSiteByDistanceFragment_MembersInjector.injectApi(instance, provideTwAuthApiProvider.get());
    return instance;
  }

  /**
   * The only target handed the AuthTokenHolder directly; it is the same cached holder the
   * interceptor reads.
   */
  private LocalAuthFragment injectLocalAuthFragment(LocalAuthFragment instance) {
    LocalAuthFragment_MembersInjector.injectSession(instance, provideITWGlobalsProvider.get());
    LocalAuthFragment_MembersInjector.injectPermissionRepo(instance, getGlobalPermissionsRepo());
    LocalAuthFragment_MembersInjector.injectAccountSettingsPersister(instance, provideUserAccountSettingsPersisterProvider.get());
    LocalAuthFragment_MembersInjector.injectBiometricsStrategy(instance, provideBiometricsStrategyProvider.get());
    LocalAuthFragment_MembersInjector.injectAuthTokenHolder(instance, authTokenHolderProvider.get());
    LocalAuthFragment_MembersInjector.injectAuthApi(instance, provideTwAuthApiProvider.get());
    return instance;
  }

  private LocationForAltitudeFragment injectLocationForAltitudeFragment(
      LocationForAltitudeFragment instance) {
    LocationForAltitudeFragment_MembersInjector.injectUserSettings(instance, provideUserAccountSettingsPersisterProvider.get());
    return instance;
  }

  private ModifiersFragment injectModifiersFragment(ModifiersFragment instance) {
    ModifiersFragment_MembersInjector.injectPropertyChoices(instance, getPropertyChoices());
    return instance;
  }

  private PasswordChangeDialogFragment injectPasswordChangeDialogFragment(
      PasswordChangeDialogFragment instance) {
    PasswordChangeDialogFragment_MembersInjector.injectApi(instance, provideTwAuthApiProvider.get());
    return instance;
  }

  /**
   * GlobalPermissionsRepo and PropertyChoices are rebuilt for this call, while the session and
   * persister are the shared cached objects.
   */
  private PersonPiiFragment injectPersonPiiFragment(PersonPiiFragment instance) {
    PersonPiiFragment_MembersInjector.injectTwGlobals(instance, provideITWGlobalsProvider.get());
    PersonPiiFragment_MembersInjector.injectPermissionsRepo(instance, getGlobalPermissionsRepo());
    PersonPiiFragment_MembersInjector.injectAccountSettingsPersister(instance, provideUserAccountSettingsPersisterProvider.get());
    PersonPiiFragment_MembersInjector.injectPropertyChoices(instance, getPropertyChoices());
    return instance;
  }

  private RecordVideoFragment injectRecordVideoFragment(RecordVideoFragment instance) {
    RecordVideoFragment_MembersInjector.injectTwSession(instance, provideITWGlobalsProvider.get());
    return instance;
  }

  /**
   * Like ActivityFragment, this receives the concrete TWGlobals instance.
   */
  private TWMapFragment injectTWMapFragment(TWMapFragment instance) {
    TWMapFragment_MembersInjector.injectGlobals(instance, tWGlobalsProvider.get());
    return instance;
  }

  private UasModifiersFragment injectUasModifiersFragment(UasModifiersFragment instance) {
    UasModifiersFragment_MembersInjector.injectUserAccountSettingsPersister(instance, provideUserAccountSettingsPersisterProvider.get());
    return instance;
  }

  private UserInfoFragment injectUserInfoFragment(UserInfoFragment instance) {
    UserInfoFragment_MembersInjector.injectSession(instance, provideITWGlobalsProvider.get());
    UserInfoFragment_MembersInjector.injectPropertyChoices(instance, getPropertyChoices());
    return instance;
  }

  private VehiclePiiFragment injectVehiclePiiFragment(VehiclePiiFragment instance) {
    VehiclePiiFragment_MembersInjector.injectPropertyChoices(instance, getPropertyChoices());
    return instance;
  }

  /**
   * PropertyChoices is requested anew, while the account settings persister is the shared cached
   * instance.
   */
  private ReportDetailView injectReportDetailView(ReportDetailView instance) {
    ReportDetailView_MembersInjector.injectPropertyChoices(instance, getPropertyChoices());
    ReportDetailView_MembersInjector.injectAccountSettings(instance, provideUserAccountSettingsPersisterProvider.get());
    return instance;
  }

  /**
   * Only the cached settings persister is injected here.
   */
  private SiteListItemView injectSiteListItemView(SiteListItemView instance) {
    SiteListItemView_MembersInjector.injectAccountSettingsPersister(instance, provideUserAccountSettingsPersisterProvider.get());
    return instance;
  }

  /**
   * Every module except BaseDaggerModule and ArmyModule can be left out and will be created with
   * its no-arg constructor in build(). The setters reject null right away, so a module that is unset and one
   * that was passed as null are never confused.
   */
  public static final class Builder {
    /**
     * Required; build throws IllegalStateException naming this module's class if it is still null.
     */
    private BaseDaggerModule baseDaggerModule;

    /**
     * Optional; build fills in a new TwapiModule if none was given.
     */
    private TwapiModule twapiModule;

    /**
     * Optional; build fills in a new CommunityAppsModule if none was given.
     */
    private CommunityAppsModule communityAppsModule;

    /**
     * Required; checked in build only after the defaults above are filled in.
     */
    private ArmyModule armyModule;

    private Builder() {
    }

    /**
     * Defaults are written into the builder's own fields, so a second build on the same builder
     * reuses those module objects. A build with baseDaggerModule set and armyModule missing fills
     * in both defaults and then throws; a later build after armyModule is set reuses those
     * defaults.
     */
    public TWComponent build() {
      if (baseDaggerModule == null) {
        throw new IllegalStateException(BaseDaggerModule.class.getCanonicalName() + " must be set");
      }
      if (twapiModule == null) {
        this.twapiModule = new TwapiModule();
      }
      if (communityAppsModule == null) {
        this.communityAppsModule = new CommunityAppsModule();
      }
      if (armyModule == null) {
        throw new IllegalStateException(ArmyModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerTWComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, and the method returns this
     * so that calls can be chained.
     */
    public Builder baseDaggerModule(BaseDaggerModule baseDaggerModule) {
      this.baseDaggerModule = Preconditions.checkNotNull(baseDaggerModule);
      return this;
    }

    /**
     * Null is rejected here in the same way; leaving the setter uncalled is the way to get the
     * default.
     */
    public Builder twapiModule(TwapiModule twapiModule) {
      this.twapiModule = Preconditions.checkNotNull(twapiModule);
      return this;
    }

    public Builder communityAppsModule(CommunityAppsModule communityAppsModule) {
      this.communityAppsModule = Preconditions.checkNotNull(communityAppsModule);
      return this;
    }

    public Builder armyModule(ArmyModule armyModule) {
      this.armyModule = Preconditions.checkNotNull(armyModule);
      return this;
    }
  }
}
