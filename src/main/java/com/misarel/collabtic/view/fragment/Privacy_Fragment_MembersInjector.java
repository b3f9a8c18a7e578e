/*
 * Dagger members injector for Privacy_Fragment. It holds a Provider for the API service interface,
 * and injectMembers sets the fragment's iapiServiceInterface from it. A static helper does the
 * same for any given provider.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Privacy_Fragment_MembersInjector implements MembersInjector<Privacy_Fragment> {
  private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

  public Privacy_Fragment_MembersInjector(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
  }

  public static MembersInjector<Privacy_Fragment> create(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    return new Privacy_Fragment_MembersInjector(iapiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(Privacy_Fragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is asked for an
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }

  /**
   * Sets only iapiServiceInterface, using a new get() on the provider passed in rather than the
   * stored one. A null instance throws on the field write.
   */
  public static void injectIapiServiceInterface(Privacy_Fragment instance,
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }
}
