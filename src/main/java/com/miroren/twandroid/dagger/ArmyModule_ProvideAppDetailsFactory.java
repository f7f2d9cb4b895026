/*
 * Supplies AppBehaviorDetails to a Dagger graph: get asks the injected provider for a
 * PropertyChoices on every call and hands it to the module's provideAppDetails, rejecting a null
 * result. The static create and proxy methods let callers build the factory, or call the module
 * method directly, without going through get.
 */
package com.miroren.twandroid.dagger;

import com.miroren.twandroid.AppBehaviorDetails;
import com.miroren.twandroid.PropertyChoices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ArmyModule_ProvideAppDetailsFactory implements Factory<AppBehaviorDetails> {
  private final ArmyModule module;

  private final Provider<PropertyChoices> propertyChoicesProvider;

  public ArmyModule_ProvideAppDetailsFactory(ArmyModule module,
      Provider<PropertyChoices> propertyChoicesProvider) {
    this.module = module;
    this.propertyChoicesProvider = propertyChoicesProvider;
  }

  @Override
  public AppBehaviorDetails get() {
    return provideInstance(module, propertyChoicesProvider);
  }

  public static AppBehaviorDetails provideInstance(ArmyModule module,
      Provider<PropertyChoices> propertyChoicesProvider) {
    return proxyProvideAppDetails(module, propertyChoicesProvider.get());
  }

  public static ArmyModule_ProvideAppDetailsFactory create(ArmyModule module,
      Provider<PropertyChoices> propertyChoicesProvider) {
    return new ArmyModule_ProvideAppDetailsFactory(module, propertyChoicesProvider);
  }

  public static AppBehaviorDetails proxyProvideAppDetails(ArmyModule instance,
      PropertyChoices propertyChoices) {
    // Preconditions.checkNotNull turns a null from provideAppDetails into a NullPointerException
    // carrying this message, so callers of get never receive null.
    return Preconditions.checkNotNull(instance.provideAppDetails(propertyChoices), "Cannot return null from a non-@Nullable @Provides method");
  }
}
