/*
 * Sets VehiclePiiFragment's propertyChoices field from a Dagger provider kept at construction.
 * Each injectMembers call takes a fresh value from the provider. injectPropertyChoices performs
 * the assignment and can also be called directly.
 */
package com.miroren.twandroid.fragment;

import com.miroren.twandroid.PropertyChoices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehiclePiiFragment_MembersInjector implements MembersInjector<VehiclePiiFragment> {
  private final Provider<PropertyChoices> propertyChoicesProvider;

  public VehiclePiiFragment_MembersInjector(Provider<PropertyChoices> propertyChoicesProvider) {
    this.propertyChoicesProvider = propertyChoicesProvider;
  }

  public static MembersInjector<VehiclePiiFragment> create(
      Provider<PropertyChoices> propertyChoicesProvider) {
    return new VehiclePiiFragment_MembersInjector(propertyChoicesProvider);
  }

  @Override
  public void injectMembers(VehiclePiiFragment instance) {
    injectPropertyChoices(instance, propertyChoicesProvider.get());
  }

  public static void injectPropertyChoices(VehiclePiiFragment instance,
      PropertyChoices propertyChoices) {
    instance.propertyChoices = propertyChoices;
  }
}
