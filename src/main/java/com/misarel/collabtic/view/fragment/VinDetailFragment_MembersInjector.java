/*
 * Dagger members injector for VinDetailFragment. injectMembers rejects a null fragment and then
 * sets its mApiServiceInterface field from the stored provider, and create is a static factory
 * wrapping that provider.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class VinDetailFragment_MembersInjector implements MembersInjector<VinDetailFragment> {
  private final Provider<IAPIServiceInterface> mApiServiceInterfaceProvider;

  public VinDetailFragment_MembersInjector(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    this.mApiServiceInterfaceProvider = mApiServiceInterfaceProvider;
  }

  public static MembersInjector<VinDetailFragment> create(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    return new VinDetailFragment_MembersInjector(mApiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(VinDetailFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // get() runs once per injection, so whether fragments share one service instance depends on
    // the provider.
    instance.mApiServiceInterface = mApiServiceInterfaceProvider.get();
  }
}
