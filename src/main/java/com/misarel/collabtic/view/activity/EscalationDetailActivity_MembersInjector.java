/*
 * Sets EscalationDetailActivity's apiServiceInterface field from a Provider. The static create
 * method and the constructor do the same thing.
 */
package com.misarel.collabtic.view.activity;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class EscalationDetailActivity_MembersInjector implements MembersInjector<EscalationDetailActivity> {
  private final Provider<IAPIServiceInterface> apiServiceInterfaceProvider;

  public EscalationDetailActivity_MembersInjector(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    this.apiServiceInterfaceProvider = apiServiceInterfaceProvider;
  }

  public static MembersInjector<EscalationDetailActivity> create(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    return new EscalationDetailActivity_MembersInjector(apiServiceInterfaceProvider);
  }

  /**
   * Rejects a null activity first, then assigns whatever the provider returns at that moment.
   */
  @Override
  public void injectMembers(EscalationDetailActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.apiServiceInterface = apiServiceInterfaceProvider.get();
  }
}
