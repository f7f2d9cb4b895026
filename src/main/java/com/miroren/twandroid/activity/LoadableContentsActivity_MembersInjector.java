/*
 * Fills the session field of a LoadableContentsActivity for Dagger: injectMembers takes one value
 * from the session provider and assigns it through injectSession, which can also be called
 * directly to set the field without a provider.
 */
package com.miroren.twandroid.activity;

import com.miroren.twandroid.ITWGlobals;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadableContentsActivity_MembersInjector<ResponseType> implements MembersInjector<LoadableContentsActivity<ResponseType>> {
  private final Provider<ITWGlobals> sessionProvider;

  public LoadableContentsActivity_MembersInjector(Provider<ITWGlobals> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static <ResponseType> MembersInjector<LoadableContentsActivity<ResponseType>> create(
      Provider<ITWGlobals> sessionProvider) {
    return new LoadableContentsActivity_MembersInjector<ResponseType>(sessionProvider);}

  @Override
  public void injectMembers(LoadableContentsActivity<ResponseType> instance) {
    injectSession(instance, sessionProvider.get());
  }

  public static <ResponseType> void injectSession(LoadableContentsActivity<ResponseType> instance,
      ITWGlobals session) {
    // Plain field write, so the field must be visible to this package.
    instance.session = session;
  }
}
