/*
 * Sets the session and propertyChoices fields of an AdditionalUasActivitySelectionFragment from
 * javax.inject Providers. injectMembers calls get() on each provider when it runs and passes the
 * value to a static setter that assigns the field directly. Repeated calls ask the providers again
 * and overwrite both fields.
 */
package com.miroren.twandroid.fragment;

import com.miroren.twandroid.ITWGlobals;
import com.miroren.twandroid.PropertyChoices;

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
public final class AdditionalUasActivitySelectionFragment_MembersInjector implements MembersInjector<AdditionalUasActivitySelectionFragment> {
  // Here session is supplied as the ITWGlobals interface, and the target field must accept that
  // type.
  private final Provider<ITWGlobals> sessionProvider;

  private final Provider<PropertyChoices> propertyChoicesProvider;

  public AdditionalUasActivitySelectionFragment_MembersInjector(
      Provider<ITWGlobals> sessionProvider, Provider<PropertyChoices> propertyChoicesProvider) {
    this.sessionProvider = sessionProvider;
    this.propertyChoicesProvider = propertyChoicesProvider;
  }

  public static MembersInjector<AdditionalUasActivitySelectionFragment> create(
      Provider<ITWGlobals> sessionProvider, Provider<PropertyChoices> propertyChoicesProvider) {
    // This static factory is equivalent to calling the constructor with the same two providers.
    return new AdditionalUasActivitySelectionFragment_MembersInjector(sessionProvider, propertyChoicesProvider);
  }

  @Override
  public void injectMembers(AdditionalUasActivitySelectionFragment instance) {
    // Session is set before propertyChoices. If the second provider throws, session is already
    // assigned.
    injectSession(instance, sessionProvider.get());
    injectPropertyChoices(instance, propertyChoicesProvider.get());
  }

  // Each setter writes one field directly and can be used alone without the providers.
  @InjectedFieldSignature("com.miroren.twandroid.fragment.AdditionalUasActivitySelectionFragment.session")
  public static void injectSession(AdditionalUasActivitySelectionFragment instance, ITWGlobals session) {
    instance.session = session;
  }

  @InjectedFieldSignature("com.miroren.twandroid.fragment.AdditionalUasActivitySelectionFragment.propertyChoices")
  public static void injectPropertyChoices(AdditionalUasActivitySelectionFragment instance,
      PropertyChoices propertyChoices) {
    instance.propertyChoices = propertyChoices;
  }
}
