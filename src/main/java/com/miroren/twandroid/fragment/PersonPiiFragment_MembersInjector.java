/*
 * Dagger members injector that fills four fields of a PersonPiiFragment from providers.
 * injectMembers asks each provider for a value in a fixed order and assigns it straight to the
 * matching field. That is why those fields cannot be private and must be reachable from this
 * package. The static inject methods set one field each from a given value, without any provider.
 */
package com.miroren.twandroid.fragment;

import com.miroren.twandroid.ITWGlobals;
import com.miroren.twandroid.PropertyChoices;
import com.miroren.twandroid.persisters.UserAccountSettingsPersister;
import com.miroren.twandroid.twapi.framework.GlobalPermissionsRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonPiiFragment_MembersInjector implements MembersInjector<PersonPiiFragment> {
  /**
   * The providers are only stored here, and no value is fetched until injectMembers runs.
   */
  private final Provider<ITWGlobals> twGlobalsProvider;

  private final Provider<GlobalPermissionsRepo> permissionsRepoProvider;

  private final Provider<UserAccountSettingsPersister> accountSettingsPersisterProvider;

  private final Provider<PropertyChoices> propertyChoicesProvider;

  public PersonPiiFragment_MembersInjector(
      Provider<ITWGlobals> twGlobalsProvider,
      Provider<GlobalPermissionsRepo> permissionsRepoProvider,
      Provider<UserAccountSettingsPersister> accountSettingsPersisterProvider,
      Provider<PropertyChoices> propertyChoicesProvider) {
    this.twGlobalsProvider = twGlobalsProvider;
    this.permissionsRepoProvider = permissionsRepoProvider;
    this.accountSettingsPersisterProvider = accountSettingsPersisterProvider;
    this.propertyChoicesProvider = propertyChoicesProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<PersonPiiFragment> create(
      Provider<ITWGlobals> twGlobalsProvider,
      Provider<GlobalPermissionsRepo> permissionsRepoProvider,
      Provider<UserAccountSettingsPersister> accountSettingsPersisterProvider,
      Provider<PropertyChoices> propertyChoicesProvider) {
    return new PersonPiiFragment_MembersInjector(
        twGlobalsProvider, permissionsRepoProvider, accountSettingsPersisterProvider, propertyChoicesProvider);
  }

  /**
   * Each call fetches from every provider again. Whether that yields a new object or a shared one
   * depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(PersonPiiFragment instance) {
    injectTwGlobals(instance, twGlobalsProvider.get());
    injectPermissionsRepo(instance, permissionsRepoProvider.get());
    injectAccountSettingsPersister(instance, accountSettingsPersisterProvider.get());
    injectPropertyChoices(instance, propertyChoicesProvider.get());
  }

  public static void injectTwGlobals(PersonPiiFragment instance, ITWGlobals twGlobals) {
    instance.twGlobals = twGlobals;
  }

  public static void injectPermissionsRepo(PersonPiiFragment instance, GlobalPermissionsRepo permissionsRepo) {
    instance.permissionsRepo = permissionsRepo;
  }

  public static void injectAccountSettingsPersister(PersonPiiFragment instance, UserAccountSettingsPersister accountSettingsPersister) {
    instance.accountSettingsPersister = accountSettingsPersister;
  }

  public static void injectPropertyChoices(PersonPiiFragment instance, PropertyChoices propertyChoices) {
    instance.propertyChoices = propertyChoices;
  }
}
