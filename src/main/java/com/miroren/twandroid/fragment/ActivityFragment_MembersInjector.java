/*
 * Sets three fields of an ActivityFragment, propertyChoices, session and permissionsRepo, from
 * javax.inject Providers. injectMembers calls get() on each provider at injection time and passes
 * the result to one static setter per field. The setters assign the fields directly, so those
 * fields must be reachable from this package. A second injectMembers call asks the providers again
 * and overwrites all three fields.
 */
package com.miroren.twandroid.fragment;

import com.miroren.twandroid.PropertyChoices;
import com.miroren.twandroid.TWGlobals;
import com.miroren.twandroid.twapi.framework.GlobalPermissionsRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActivityFragment_MembersInjector implements MembersInjector<ActivityFragment> {
  // Providers are held unresolved. Nothing is fetched from them until injectMembers runs.
  private final Provider<PropertyChoices> propertyChoicesProvider;

  private final Provider<TWGlobals> sessionProvider;

  private final Provider<GlobalPermissionsRepo> permissionsRepoProvider;

  public ActivityFragment_MembersInjector(Provider<PropertyChoices> propertyChoicesProvider,
      Provider<TWGlobals> sessionProvider,
      Provider<GlobalPermissionsRepo> permissionsRepoProvider) {
    this.propertyChoicesProvider = propertyChoicesProvider;
    this.sessionProvider = sessionProvider;
    this.permissionsRepoProvider = permissionsRepoProvider;
  }

  // This static factory does the same as the constructor and returns the injector typed as
  // MembersInjector.
  public static MembersInjector<ActivityFragment> create(
      Provider<PropertyChoices> propertyChoicesProvider, Provider<TWGlobals> sessionProvider,
      Provider<GlobalPermissionsRepo> permissionsRepoProvider) {
    return new ActivityFragment_MembersInjector(propertyChoicesProvider, sessionProvider, permissionsRepoProvider);
  }

  @Override
  public void injectMembers(ActivityFragment instance) {
    // Order is propertyChoices, session, then permissionsRepo. If a provider's get() throws,
    // fields earlier in that order are already set and later ones are left untouched.
    injectPropertyChoices(instance, propertyChoicesProvider.get());
    injectSession(instance, sessionProvider.get());
    injectPermissionsRepo(instance, permissionsRepoProvider.get());
  }

  // Each static setter can be called on its own to set one field without going through the
  // providers.
  @InjectedFieldSignature("com.miroren.twandroid.fragment.ActivityFragment.propertyChoices")
  public static void injectPropertyChoices(ActivityFragment instance,
      PropertyChoices propertyChoices) {
    instance.propertyChoices = propertyChoices;
  }

  @InjectedFieldSignature("com.miroren.twandroid.fragment.ActivityFragment.session")
  public static void injectSession(ActivityFragment instance, TWGlobals session) {
    instance.session = session;
  }

  @InjectedFieldSignature("com.miroren.twandroid.fragment.ActivityFragment.permissionsRepo")
  public static void injectPermissionsRepo(ActivityFragment instance,
      GlobalPermissionsRepo permissionsRepo) {
    instance.permissionsRepo = permissionsRepo;
  }
}
