/*
 * Sets MyThreadsFragment's iapiServiceInterface field from the given provider, either through
 * injectMembers on an instance or through the static helper.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyThreadsFragment_MembersInjector implements MembersInjector<MyThreadsFragment> {
  private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

  public MyThreadsFragment_MembersInjector(Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
  }

  public static MembersInjector<MyThreadsFragment> create(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    return new MyThreadsFragment_MembersInjector(iapiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(MyThreadsFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }

  /**
   * Static form that injects the one field without creating an injector. Unlike injectMembers, it
   * does not check the instance for null.
   */
  public static void injectIapiServiceInterface(MyThreadsFragment instance,
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }
}
