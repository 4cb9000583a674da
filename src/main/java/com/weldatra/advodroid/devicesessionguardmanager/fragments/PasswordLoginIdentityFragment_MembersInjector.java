/*
 * Fills a PasswordLoginIdentityFragment's AuthenticationService field through Dagger:
 * injectMembers takes one service from the provider and passes it to the static setter, which
 * assigns it.
 */
package com.weldatra.advodroid.devicesessionguardmanager.fragments;

import com.weldatra.advodroid.api.services.AuthenticationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordLoginIdentityFragment_MembersInjector
    implements MembersInjector<PasswordLoginIdentityFragment> {
/**
 * Each injectMembers call asks this provider again, so every injection gets whatever instance the
 * provider returns then.
 */
private Provider<AuthenticationService> mAuthenticationServiceProvider;

public PasswordLoginIdentityFragment_MembersInjector(
Provider<AuthenticationService> mAuthenticationServiceProvider) {
this.mAuthenticationServiceProvider = mAuthenticationServiceProvider;
}

@Override
public void injectMembers(PasswordLoginIdentityFragment instance) {
injectMAuthenticationService(instance, mAuthenticationServiceProvider.get());
}

public static void injectMAuthenticationService(PasswordLoginIdentityFragment instance,
         AuthenticationService mAuthenticationService) {
    // The field is written directly, so it cannot be private.
    instance.mAuthenticationService = mAuthenticationService;
    }
}
