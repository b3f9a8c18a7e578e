/*
 * Sets ModelFilterFragment's mApiServiceInterface from a stored Provider. The field is
 * package-visible, so direct assignment works from this package. get() is called on each
 * injection, so sharing depends on the provider.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ModelFilterFragment_MembersInjector implements MembersInjector<ModelFilterFragment> {
  private final Provider<IAPIServiceInterface> mApiServiceInterfaceProvider;

  public ModelFilterFragment_MembersInjector(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    this.mApiServiceInterfaceProvider = mApiServiceInterfaceProvider;
  }

  public static MembersInjector<ModelFilterFragment> create(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    return new ModelFilterFragment_MembersInjector(mApiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(ModelFilterFragment instance) {
    // A null instance is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiServiceInterface = mApiServiceInterfaceProvider.get();
  }
}
