/*
 * Dagger members injector for PartsDetailFragment. It stores a Provider for the API service
 * interface. Each injectMembers call takes an instance from that provider and assigns it to the
 * fragment's apiServiceInterface field.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartsDetailFragment_MembersInjector implements MembersInjector<PartsDetailFragment> {
  private final Provider<IAPIServiceInterface> apiServiceInterfaceProvider;

  public PartsDetailFragment_MembersInjector(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    this.apiServiceInterfaceProvider = apiServiceInterfaceProvider;
  }

  public static MembersInjector<PartsDetailFragment> create(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    return new PartsDetailFragment_MembersInjector(apiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(PartsDetailFragment instance) {
    // A null fragment causes a NullPointerException, and the provider is never called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiServiceInterface = apiServiceInterfaceProvider.get();
  }
}
