/*
 * Sets a GtsDetailFragment's mApiServiceInterface to the value its Provider returns each time
 * injectMembers is called.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GtsDetailFragment_MembersInjector implements MembersInjector<GtsDetailFragment> {
  private final Provider<IAPIServiceInterface> mApiServiceInterfaceProvider;

  public GtsDetailFragment_MembersInjector(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    this.mApiServiceInterfaceProvider = mApiServiceInterfaceProvider;
  }

  /**
   * Factory that matches the constructor and returns the instance typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<GtsDetailFragment> create(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    return new GtsDetailFragment_MembersInjector(mApiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(GtsDetailFragment instance) {
    // A null target fails with a descriptive NullPointerException before the provider is
    // consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiServiceInterface = mApiServiceInterfaceProvider.get();
  }
}
