/*
 * Dagger members injector that sets the propertyChoices field of a ModifiersFragment. It keeps the
 * Provider passed to its constructor or to create, asks it for a PropertyChoices on each
 * injectMembers call, and hands that value to the static helper, which assigns the field directly
 * with no null check.
 */
package com.miroren.twandroid.report.activity;

import com.miroren.twandroid.PropertyChoices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifiersFragment_MembersInjector implements MembersInjector<ModifiersFragment> {
  private final Provider<PropertyChoices> propertyChoicesProvider;

  public ModifiersFragment_MembersInjector(Provider<PropertyChoices> propertyChoicesProvider) {
    this.propertyChoicesProvider = propertyChoicesProvider;
  }

  public static MembersInjector<ModifiersFragment> create(
      Provider<PropertyChoices> propertyChoicesProvider) {
    return new ModifiersFragment_MembersInjector(propertyChoicesProvider);
  }

  @Override
  public void injectMembers(ModifiersFragment instance) {
    injectPropertyChoices(instance, propertyChoicesProvider.get());
  }

  public static void injectPropertyChoices(
      ModifiersFragment instance, PropertyChoices propertyChoices) {
    instance.propertyChoices = propertyChoices;
  }
}
