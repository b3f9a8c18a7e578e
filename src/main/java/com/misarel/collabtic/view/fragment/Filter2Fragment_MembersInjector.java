/*
 * Supplies Filter2Fragment's mApiServiceInterface from a provider. Each injectMembers call asks
 * the provider again, so whether instances share one service depends on the provider's scope.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class Filter2Fragment_MembersInjector implements MembersInjector<Filter2Fragment> {
  private final Provider<IAPIServiceInterface> mApiServiceInterfaceProvider;

  public Filter2Fragment_MembersInjector(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    this.mApiServiceInterfaceProvider = mApiServiceInterfaceProvider;
  }

  public static MembersInjector<Filter2Fragment> create(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    return new Filter2Fragment_MembersInjector(mApiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(Filter2Fragment instance) {
    // Rejects a null instance with an exception before anything is assigned or the provider is
    // asked.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mApiServiceInterface = mApiServiceInterfaceProvider.get();
  }
}
