/*
 * Sets MenuFragment's iapiServiceInterface from a Provider. The field is package-visible, so this
 * class in the same package can assign it directly. Each injection calls get() again, so whether
 * instances are shared depends on the provider.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

  public MenuFragment_MembersInjector(Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
  }

  public static MembersInjector<MenuFragment> create(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    return new MenuFragment_MembersInjector(iapiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    // A null target is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }

  /**
   * Static form for a single instance; it takes the provider per call instead of using a stored
   * one.
   */
  public static void injectIapiServiceInterface(MenuFragment instance,
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }
}
