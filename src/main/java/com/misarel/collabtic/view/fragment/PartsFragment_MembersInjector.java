/*
 * Dagger members injector for PartsFragment. It wraps a Provider for the API service interface.
 * injectMembers copies one instance from it into the fragment's apiServiceInterface field.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartsFragment_MembersInjector implements MembersInjector<PartsFragment> {
  private final Provider<IAPIServiceInterface> apiServiceInterfaceProvider;

  public PartsFragment_MembersInjector(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    this.apiServiceInterfaceProvider = apiServiceInterfaceProvider;
  }

  public static MembersInjector<PartsFragment> create(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    return new PartsFragment_MembersInjector(apiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(PartsFragment instance) {
    // Passing null throws a NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiServiceInterface = apiServiceInterfaceProvider.get();
  }
}
