/*
 * Writes the Provider's current value into a GtsFragment's mApiServiceInterface field whenever
 * injectMembers runs.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GtsFragment_MembersInjector implements MembersInjector<GtsFragment> {
  /**
   * Kept instead of resolved once, so every injection asks the provider again.
   */
  private final Provider<IAPIServiceInterface> mApiServiceInterfaceProvider;

  public GtsFragment_MembersInjector(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    this.mApiServiceInterfaceProvider = mApiServiceInterfaceProvider;
  }

  public static MembersInjector<GtsFragment> create(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    return new GtsFragment_MembersInjector(mApiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(GtsFragment instance) {
    // A null fragment throws a NullPointerException with an explicit message before get() is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiServiceInterface = mApiServiceInterfaceProvider.get();
  }
}
