/*
 * Dagger member injector for PasswordChangeDialogFragment that sets its single api field from the
 * auth API provider each time injectMembers is called.
 */
package com.miroren.twandroid.activity;

import com.miroren.twandroid.twapi.TWAuthApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordChangeDialogFragment_MembersInjector
    implements MembersInjector<PasswordChangeDialogFragment> {
  private final Provider<TWAuthApi> apiProvider;

  public PasswordChangeDialogFragment_MembersInjector(Provider<TWAuthApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<PasswordChangeDialogFragment> create(Provider<TWAuthApi> apiProvider) {
    return new PasswordChangeDialogFragment_MembersInjector(apiProvider);}

  @Override
  public void injectMembers(PasswordChangeDialogFragment instance) {
    injectApi(instance, apiProvider.get());
  }

  /**
   * Usable on its own to put a specific auth API into the dialog, since it only assigns the field.
   */
  public static void injectApi(PasswordChangeDialogFragment instance, TWAuthApi api) {
    instance.api = api;
  }
}
