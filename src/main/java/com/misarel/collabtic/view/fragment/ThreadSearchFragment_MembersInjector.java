/*
 * Dagger members injector that fills ThreadSearchFragment's iapiServiceInterface field from a
 * provider. injectMembers handles one instance, create wraps a given provider, and the static
 * helper sets the same field directly.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ThreadSearchFragment_MembersInjector implements MembersInjector<ThreadSearchFragment> {
  private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

  public ThreadSearchFragment_MembersInjector(Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
  }

  public static MembersInjector<ThreadSearchFragment> create(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    return new ThreadSearchFragment_MembersInjector(iapiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(ThreadSearchFragment instance) {
    // Rejects a null fragment before the provider is asked for a service.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }

  /**
   * Unlike injectMembers, this helper has no null check, so a null instance fails on the field
   * write itself.
   */
  public static void injectIapiServiceInterface(ThreadSearchFragment instance,
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }
}
