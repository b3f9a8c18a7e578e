/*
 * Sets ForgotFragment's iapiServiceInterface from a Provider, either through injectMembers or
 * through the static injectIapiServiceInterface helper, which does the same single field write.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotFragment_MembersInjector implements MembersInjector<ForgotFragment> {
  private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

  public ForgotFragment_MembersInjector(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
  }

  public static MembersInjector<ForgotFragment> create(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    return new ForgotFragment_MembersInjector(iapiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(ForgotFragment instance) {
    // Null is rejected before the provider is touched, so get() is never called for a missing
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectIapiServiceInterface(instance, iapiServiceInterfaceProvider);
  }

  /**
   * Static, so the field can be set without an injector instance; it skips the null check and
   * calls get() once per call.
   */
  public static void injectIapiServiceInterface(ForgotFragment instance,
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }
}
