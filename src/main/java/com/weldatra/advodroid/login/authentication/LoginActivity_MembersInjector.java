/*
 * Dagger MembersInjector that sets the AuthenticationService field of a LoginActivity, taking the
 * value from the Provider stored by the constructor each time injectMembers runs.
 */
package com.weldatra.advodroid.login.authentication;

import com.weldatra.advodroid.api.services.AuthenticationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private Provider<AuthenticationService> mAuthenticationServiceProvider;

  public LoginActivity_MembersInjector(
      Provider<AuthenticationService> mAuthenticationServiceProvider) {
    this.mAuthenticationServiceProvider = mAuthenticationServiceProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each call fetches a new value from the provider, and the binding behind it decides whether
    // that is the same instance as before.
    injectMAuthenticationService(instance, mAuthenticationServiceProvider.get());
  }

  /**
   * Writes straight into the activity's field, which must stay visible to this package.
   */
  public static void injectMAuthenticationService(
      LoginActivity instance, AuthenticationService mAuthenticationService) {
    instance.mAuthenticationService = mAuthenticationService;
  }
}
