/*
 * Fills EscalationFragment's iapiServiceInterface from a provider, either through the
 * MembersInjector interface or through a static helper. Each call asks the provider again, so
 * whether fragments share one service depends on how the provider is scoped.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class EscalationFragment_MembersInjector
    implements MembersInjector<EscalationFragment> {
  private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

  public EscalationFragment_MembersInjector(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
  }

  public static MembersInjector<EscalationFragment> create(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    return new EscalationFragment_MembersInjector(iapiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(EscalationFragment instance) {
    // A null instance fails here with this message before the provider is consulted.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }

  /**
   * Makes the same assignment as injectMembers but takes the provider as an argument and does not
   * check the instance for null.
   */
  public static void injectIapiServiceInterface(EscalationFragment instance,
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }
}
