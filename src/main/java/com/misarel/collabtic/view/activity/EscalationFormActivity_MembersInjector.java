/*
 * Gives EscalationFormActivity its API service. The provider is stored at construction, and each
 * injectMembers call reads it once.
 */
package com.misarel.collabtic.view.activity;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class EscalationFormActivity_MembersInjector implements MembersInjector<EscalationFormActivity> {
  private final Provider<IAPIServiceInterface> apiServiceInterfaceProvider;

  public EscalationFormActivity_MembersInjector(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    this.apiServiceInterfaceProvider = apiServiceInterfaceProvider;
  }

  public static MembersInjector<EscalationFormActivity> create(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    return new EscalationFormActivity_MembersInjector(apiServiceInterfaceProvider);
  }

  /**
   * Null check comes first, so the provider is never called for a null target.
   */
  @Override
  public void injectMembers(EscalationFormActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.apiServiceInterface = apiServiceInterfaceProvider.get();
  }
}
