/*
 * Dagger Factory that builds a RemoteAssistantDataSource from providers of AdminService and
 * AssistantService.
 */
package com.weldatra.advodroid.datarepository.assistant.datasource;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AssistantService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteAssistantDataSource_Factory
    implements Factory<RemoteAssistantDataSource> {
  private final Provider<AdminService> adminServiceProvider;

  private final Provider<AssistantService> assistantServiceProvider;

  public RemoteAssistantDataSource_Factory(
      Provider<AdminService> adminServiceProvider,
      Provider<AssistantService> assistantServiceProvider) {
    this.adminServiceProvider = adminServiceProvider;
    this.assistantServiceProvider = assistantServiceProvider;
  }

  @Override
  public RemoteAssistantDataSource get() {
    // Each get() asks both providers again and builds a new instance, passing the admin service
    // first to match the constructor.
    return new RemoteAssistantDataSource(adminServiceProvider.get(), assistantServiceProvider.get());
  }

  public static RemoteAssistantDataSource_Factory create(
      Provider<AdminService> adminServiceProvider,
      Provider<AssistantService> assistantServiceProvider) {
    // Static creation method that stores the providers without calling them, so no service is
    // built until get().
    return new RemoteAssistantDataSource_Factory(adminServiceProvider, assistantServiceProvider);
  }
}
