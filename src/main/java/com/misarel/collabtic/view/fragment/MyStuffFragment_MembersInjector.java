/*
 * Sets MyStuffFragment's apiServiceInterface from a stored Provider, writing the package-visible
 * field directly. Each injectMembers call asks the provider again, so whether fragments share one
 * service depends on the provider.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class MyStuffFragment_MembersInjector implements MembersInjector<MyStuffFragment> {
  private final Provider<IAPIServiceInterface> apiServiceInterfaceProvider;

  public MyStuffFragment_MembersInjector(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    this.apiServiceInterfaceProvider = apiServiceInterfaceProvider;
  }

  public static MembersInjector<MyStuffFragment> create(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    return new MyStuffFragment_MembersInjector(apiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(MyStuffFragment instance) {
    // A null instance is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiServiceInterface = apiServiceInterfaceProvider.get();
  }
}
