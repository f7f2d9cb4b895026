/*
 * Sets RecordVideoFragment's twSession field from a Dagger provider. The provider is kept at
 * construction or via create, and each injectMembers call takes a value from it. The value is
 * assigned through the static injectTwSession, which can also be called directly.
 */
package com.miroren.twandroid.fragment;

import com.miroren.twandroid.ITWGlobals;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordVideoFragment_MembersInjector implements MembersInjector<RecordVideoFragment> {
  private final Provider<ITWGlobals> twSessionProvider;

  public RecordVideoFragment_MembersInjector(Provider<ITWGlobals> twSessionProvider) {
    this.twSessionProvider = twSessionProvider;
  }

  public static MembersInjector<RecordVideoFragment> create(
      Provider<ITWGlobals> twSessionProvider) {
    return new RecordVideoFragment_MembersInjector(twSessionProvider);
  }

  @Override
  public void injectMembers(RecordVideoFragment instance) {
    injectTwSession(instance, twSessionProvider.get());
  }

  public static void injectTwSession(RecordVideoFragment instance, ITWGlobals twSession) {
    instance.twSession = twSession;
  }
}
