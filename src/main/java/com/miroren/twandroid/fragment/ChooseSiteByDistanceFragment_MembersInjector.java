/*
 * Sets the api field of a ChooseSiteByDistanceFragment to a TWAuthApi taken from a Provider. The
 * value is fetched only when injectMembers runs, once for each call.
 */
package com.miroren.twandroid.fragment;

import com.miroren.twandroid.twapi.TWAuthApi;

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
public final class ChooseSiteByDistanceFragment_MembersInjector implements MembersInjector<ChooseSiteByDistanceFragment> {
  private final Provider<TWAuthApi> apiProvider;

  public ChooseSiteByDistanceFragment_MembersInjector(Provider<TWAuthApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<ChooseSiteByDistanceFragment> create(
      Provider<TWAuthApi> apiProvider) {
    return new ChooseSiteByDistanceFragment_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(ChooseSiteByDistanceFragment instance) {
    // Each injectMembers call asks the provider again and overwrites any api already assigned.
    injectApi(instance, apiProvider.get());
  }

  @InjectedFieldSignature("com.miroren.twandroid.fragment.ChooseSiteByDistanceFragment.api")
  public static void injectApi(ChooseSiteByDistanceFragment instance, TWAuthApi api) {
    instance.api = api;
  }
}
