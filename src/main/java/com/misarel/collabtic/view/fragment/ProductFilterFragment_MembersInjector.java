/*
 * Dagger members injector for ProductFilterFragment. It keeps a Provider for the API service
 * interface. injectMembers pulls one instance from that provider and stores it in the fragment's
 * mApiServiceInterface field.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductFilterFragment_MembersInjector implements MembersInjector<ProductFilterFragment> {
  private final Provider<IAPIServiceInterface> mApiServiceInterfaceProvider;

  public ProductFilterFragment_MembersInjector(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    this.mApiServiceInterfaceProvider = mApiServiceInterfaceProvider;
  }

  public static MembersInjector<ProductFilterFragment> create(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    return new ProductFilterFragment_MembersInjector(mApiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(ProductFilterFragment instance) {
    // A null fragment throws a NullPointerException straight away, and the provider is not called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiServiceInterface = mApiServiceInterfaceProvider.get();
  }
}
