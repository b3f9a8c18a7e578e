/*
 * Sets EscalationsActivity's API service field. create wraps the constructor, and injectMembers
 * reads the provider each time it runs.
 */
package com.misarel.collabtic.view.activity;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class EscalationsActivity_MembersInjector implements MembersInjector<EscalationsActivity> {
  private final Provider<IAPIServiceInterface> apiServiceInterfaceProvider;

  public EscalationsActivity_MembersInjector(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    this.apiServiceInterfaceProvider = apiServiceInterfaceProvider;
  }

  public static MembersInjector<EscalationsActivity> create(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    return new EscalationsActivity_MembersInjector(apiServiceInterfaceProvider);
  }

  /**
   * Checks for null, then writes the provider's current result into the activity field.
   */
  @Override
  public void injectMembers(EscalationsActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.apiServiceInterface = apiServiceInterfaceProvider.get();
  }
}
