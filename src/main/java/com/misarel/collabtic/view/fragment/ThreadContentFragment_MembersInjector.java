/*
 * Sets the apiServiceInterface field of ThreadContentFragment from a Dagger Provider when asked to
 * inject members. The provider is kept from construction and queried once per injectMembers call.
 * A null fragment fails with a NullPointerException before any field is touched.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ThreadContentFragment_MembersInjector implements MembersInjector<ThreadContentFragment> {
  /**
   * get() is called on each injection, so whether fragments share a service instance follows the
   * provider's own scope.
   */
  private final Provider<IAPIServiceInterface> apiServiceInterfaceProvider;

  public ThreadContentFragment_MembersInjector(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    this.apiServiceInterfaceProvider = apiServiceInterfaceProvider;
  }

  public static MembersInjector<ThreadContentFragment> create(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    return new ThreadContentFragment_MembersInjector(apiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(ThreadContentFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.apiServiceInterface = apiServiceInterfaceProvider.get();
  }
}
