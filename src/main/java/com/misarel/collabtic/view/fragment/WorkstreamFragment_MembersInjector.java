/*
 * Fills WorkstreamFragment's mApiServiceInterface from a stored provider whenever injectMembers
 * runs. The injector can be obtained through create or built directly with its constructor.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkstreamFragment_MembersInjector implements MembersInjector<WorkstreamFragment> {
  private final Provider<IAPIServiceInterface> mApiServiceInterfaceProvider;

  public WorkstreamFragment_MembersInjector(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    this.mApiServiceInterfaceProvider = mApiServiceInterfaceProvider;
  }

  public static MembersInjector<WorkstreamFragment> create(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    return new WorkstreamFragment_MembersInjector(mApiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(WorkstreamFragment instance) {
    // Fails fast with an explicit message when given a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider for a value on each call, so the provider's scope decides whether
    // instances are shared.
    instance.mApiServiceInterface = mApiServiceInterfaceProvider.get();
  }
}
