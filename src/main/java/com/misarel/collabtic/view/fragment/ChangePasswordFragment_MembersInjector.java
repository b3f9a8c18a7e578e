/*
 * Injects the API service into a ChangePasswordFragment for Dagger's MembersInjector. The instance
 * method checks for null and then reads from the stored provider. The static helper sets the same
 * field directly from a given provider.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  /**
   * A provider is stored rather than the service, so each injection does its own lookup.
   */
  private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

  public ChangePasswordFragment_MembersInjector(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    return new ChangePasswordFragment_MembersInjector(iapiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // Only this path checks for null before writing the field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }

  /**
   * Performs the same assignment as injectMembers but without the null guard, so a null instance
   * fails when the field is written.
   */
  public static void injectIapiServiceInterface(ChangePasswordFragment instance,
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }
}
