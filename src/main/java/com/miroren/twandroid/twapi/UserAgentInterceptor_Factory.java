/*
 * Dagger factory that builds a UserAgentInterceptor from a user-agent string. get hands off to
 * provideInstance, which reads the string from the provider and builds a new interceptor on every
 * call. newUserAgentInterceptor takes the string directly.
 */
package com.miroren.twandroid.twapi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAgentInterceptor_Factory implements Factory<UserAgentInterceptor> {
  private final Provider<String> userAgentProvider;

  public UserAgentInterceptor_Factory(Provider<String> userAgentProvider) {
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public UserAgentInterceptor get() {
    return provideInstance(userAgentProvider);
  }

  public static UserAgentInterceptor provideInstance(Provider<String> userAgentProvider) {
    return new UserAgentInterceptor(userAgentProvider.get());
  }

  public static UserAgentInterceptor_Factory create(Provider<String> userAgentProvider) {
    return new UserAgentInterceptor_Factory(userAgentProvider);
  }

  public static UserAgentInterceptor newUserAgentInterceptor(String userAgent) {
    return new UserAgentInterceptor(userAgent);
  }
}
