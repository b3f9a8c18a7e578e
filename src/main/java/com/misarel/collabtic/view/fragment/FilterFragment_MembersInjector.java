/*
 * Fills a FilterFragment's mApiServiceInterface field with whatever its Provider returns, calling
 * get() once per injectMembers call.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterFragment_MembersInjector implements MembersInjector<FilterFragment> {
  private final Provider<IAPIServiceInterface> mApiServiceInterfaceProvider;

  /**
   * Holds only the provider, so nothing is fetched until injectMembers runs.
   */
  public FilterFragment_MembersInjector(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    this.mApiServiceInterfaceProvider = mApiServiceInterfaceProvider;
  }

  public static MembersInjector<FilterFragment> create(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    return new FilterFragment_MembersInjector(mApiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(FilterFragment instance) {
    // A null fragment is rejected with an explicit NullPointerException message before the
    // provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiServiceInterface = mApiServiceInterfaceProvider.get();
  }
}
