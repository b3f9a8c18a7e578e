/*
 * Fills a ThreadContentAdapter's iApiServiceInterface field from a stored provider; create is a
 * static factory equivalent to the constructor, and every injectMembers call asks the provider
 * again for the value it assigns.
 */
package com.misarel.collabtic.view.adapter;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThreadContentAdapter_MembersInjector implements MembersInjector<ThreadContentAdapter> {
  private final Provider<IAPIServiceInterface> iApiServiceInterfaceProvider;

  public ThreadContentAdapter_MembersInjector(
      Provider<IAPIServiceInterface> iApiServiceInterfaceProvider) {
    this.iApiServiceInterfaceProvider = iApiServiceInterfaceProvider;
  }

  public static MembersInjector<ThreadContentAdapter> create(
      Provider<IAPIServiceInterface> iApiServiceInterfaceProvider) {
    return new ThreadContentAdapter_MembersInjector(iApiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(ThreadContentAdapter instance) {
    // A null instance is rejected with NullPointerException, and nothing is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.iApiServiceInterface = iApiServiceInterfaceProvider.get();
  }
}
