/*
 * Supplies WorkstreamGridFragment's mApiServiceInterface from a provider held by the injector.
 * Each call to injectMembers reads the provider again and overwrites the field.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkstreamGridFragment_MembersInjector implements MembersInjector<WorkstreamGridFragment> {
  private final Provider<IAPIServiceInterface> mApiServiceInterfaceProvider;

  public WorkstreamGridFragment_MembersInjector(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    this.mApiServiceInterfaceProvider = mApiServiceInterfaceProvider;
  }

  public static MembersInjector<WorkstreamGridFragment> create(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    return new WorkstreamGridFragment_MembersInjector(mApiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(WorkstreamGridFragment instance) {
    // A null fragment is rejected with a descriptive NullPointerException before any assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether repeated injections yield the same service object depends on how the provider is
    // scoped.
    instance.mApiServiceInterface = mApiServiceInterfaceProvider.get();
  }
}
