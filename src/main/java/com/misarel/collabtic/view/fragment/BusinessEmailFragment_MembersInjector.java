/*
 * Sets the injected API service on an existing BusinessEmailFragment, using Dagger's
 * MembersInjector contract. The constructor or create stores a provider, and injectMembers reads
 * from it on every call.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessEmailFragment_MembersInjector implements MembersInjector<BusinessEmailFragment> {
  /**
   * A provider is kept rather than a service instance, so resolution waits until a fragment is
   * injected.
   */
  private final Provider<IAPIServiceInterface> mApiServiceInterfaceProvider;

  public BusinessEmailFragment_MembersInjector(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    this.mApiServiceInterfaceProvider = mApiServiceInterfaceProvider;
  }

  public static MembersInjector<BusinessEmailFragment> create(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    return new BusinessEmailFragment_MembersInjector(mApiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(BusinessEmailFragment instance) {
    // The null check throws a clear NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The value is whatever the provider returns at this moment, so it follows the binding's
    // scope.
    instance.mApiServiceInterface = mApiServiceInterfaceProvider.get();
  }
}
