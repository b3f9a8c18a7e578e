/*
 * Injects the API service into EscalationFormViewActivity. The field value comes from the stored
 * Provider, which is read again on every injection.
 */
package com.misarel.collabtic.view.activity;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class EscalationFormViewActivity_MembersInjector implements MembersInjector<EscalationFormViewActivity> {
  private final Provider<IAPIServiceInterface> apiServiceInterfaceProvider;

  public EscalationFormViewActivity_MembersInjector(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    this.apiServiceInterfaceProvider = apiServiceInterfaceProvider;
  }

  public static MembersInjector<EscalationFormViewActivity> create(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    return new EscalationFormViewActivity_MembersInjector(apiServiceInterfaceProvider);
  }

  /**
   * A null instance throws NullPointerException with a fixed message, and nothing is assigned.
   */
  @Override
  public void injectMembers(EscalationFormViewActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.apiServiceInterface = apiServiceInterfaceProvider.get();
  }
}
