/*
 * Sets the iapiServiceInterface field of ThreadDetailsFragmentNew from a Dagger Provider.
 * injectMembers checks for a null fragment and then takes one value from the provider. The static
 * helper performs the same assignment for a single instance without the null check. Either way,
 * instance sharing follows the provider's scope.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ThreadDetailsFragmentNew_MembersInjector implements MembersInjector<ThreadDetailsFragmentNew> {
  private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

  public ThreadDetailsFragmentNew_MembersInjector(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
  }

  public static MembersInjector<ThreadDetailsFragmentNew> create(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    return new ThreadDetailsFragmentNew_MembersInjector(iapiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(ThreadDetailsFragmentNew instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The field must be package-visible for this direct assignment to compile.
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }

  /**
   * Injects only this field, taking one value from the given provider, without needing an injector
   * instance.
   */
  public static void injectIapiServiceInterface(ThreadDetailsFragmentNew instance,
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }
}
