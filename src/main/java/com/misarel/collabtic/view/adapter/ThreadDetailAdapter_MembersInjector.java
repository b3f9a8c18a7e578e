/*
 * Injects the API service into a ThreadDetailAdapter: the stored provider is queried on each
 * injectMembers call, and its result is written into the adapter's iApiServiceInterface field.
 */
package com.misarel.collabtic.view.adapter;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThreadDetailAdapter_MembersInjector implements MembersInjector<ThreadDetailAdapter> {
  private final Provider<IAPIServiceInterface> iApiServiceInterfaceProvider;

  public ThreadDetailAdapter_MembersInjector(
      Provider<IAPIServiceInterface> iApiServiceInterfaceProvider) {
    this.iApiServiceInterfaceProvider = iApiServiceInterfaceProvider;
  }

  public static MembersInjector<ThreadDetailAdapter> create(
      Provider<IAPIServiceInterface> iApiServiceInterfaceProvider) {
    return new ThreadDetailAdapter_MembersInjector(iApiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(ThreadDetailAdapter instance) {
    // Rejects a null adapter with NullPointerException before calling the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.iApiServiceInterface = iApiServiceInterfaceProvider.get();
  }
}
