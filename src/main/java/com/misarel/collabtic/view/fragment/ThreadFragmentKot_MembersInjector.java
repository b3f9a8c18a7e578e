/*
 * Dagger members injector that fills a fragment's apiServiceInterface field, asking its stored
 * provider once for each injectMembers call.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThreadFragmentKot_MembersInjector implements MembersInjector<ThreadFragmentKot> {
  private final Provider<IAPIServiceInterface> apiServiceInterfaceProvider;

  public ThreadFragmentKot_MembersInjector(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    this.apiServiceInterfaceProvider = apiServiceInterfaceProvider;
  }

  /**
   * Static factory returning the same injector as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<ThreadFragmentKot> create(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    return new ThreadFragmentKot_MembersInjector(apiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(ThreadFragmentKot instance) {
    // A null instance is rejected before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiServiceInterface = apiServiceInterfaceProvider.get();
  }
}
