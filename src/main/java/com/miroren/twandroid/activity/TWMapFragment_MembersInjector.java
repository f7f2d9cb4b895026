/*
 * Assigns the TWGlobals held by globalsProvider to the globals field of a TWMapFragment. create
 * and the constructor only keep the provider. Each injectMembers call asks the provider for one
 * instance and hands it to the static injectGlobals, which a caller can also use directly with a
 * value it already holds.
 */
package com.miroren.twandroid.activity;

import com.miroren.twandroid.TWGlobals;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the concrete TWGlobals on TWMapFragment.
 */
public final class TWMapFragment_MembersInjector implements MembersInjector<TWMapFragment> {
  private final Provider<TWGlobals> globalsProvider;

  public TWMapFragment_MembersInjector(Provider<TWGlobals> globalsProvider) {
    this.globalsProvider = globalsProvider;
  }

  public static MembersInjector<TWMapFragment> create(Provider<TWGlobals> globalsProvider) {
    return new TWMapFragment_MembersInjector(globalsProvider);
  }

  @Override
  public void injectMembers(TWMapFragment instance) {
    injectGlobals(instance, globalsProvider.get());
  }

  @InjectedFieldSignature("com.miroren.twandroid.activity.TWMapFragment.globals")
  public static void injectGlobals(TWMapFragment instance, TWGlobals globals) {
    instance.globals = globals;
  }
}
