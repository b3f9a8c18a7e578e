/*
 * Fills WelcomeFragment's API service field from a provider. It works either through an injector
 * built with create or the constructor, or through a static helper that takes the provider on each
 * call.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {
  private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

  public WelcomeFragment_MembersInjector(Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
  }

  public static MembersInjector<WelcomeFragment> create(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    return new WelcomeFragment_MembersInjector(iapiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(WelcomeFragment instance) {
    // A null target fails fast with an explicit message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider's get is called on every injection, so whether fragments share one service
    // instance depends on how the provider is scoped.
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }

  /**
   * Unlike injectMembers, this path has no null check, so a null instance throws at the
   * assignment.
   */
  public static void injectIapiServiceInterface(WelcomeFragment instance,
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }
}
