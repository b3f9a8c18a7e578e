/*
 * Sets the apiServiceInterface field of ThreadDetailsFragmentKot from a Dagger Provider. The
 * provider is stored once at construction, and each injectMembers call takes a fresh value from it
 * after rejecting a null target.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ThreadDetailsFragmentKot_MembersInjector implements MembersInjector<ThreadDetailsFragmentKot> {
  private final Provider<IAPIServiceInterface> apiServiceInterfaceProvider;

  public ThreadDetailsFragmentKot_MembersInjector(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    this.apiServiceInterfaceProvider = apiServiceInterfaceProvider;
  }

  /**
   * Static factory that a Dagger component can call; it does the same as the constructor.
   */
  public static MembersInjector<ThreadDetailsFragmentKot> create(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    return new ThreadDetailsFragmentKot_MembersInjector(apiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(ThreadDetailsFragmentKot instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Writes the package-visible field directly, so the field must not be private.
    instance.apiServiceInterface = apiServiceInterfaceProvider.get();
  }
}
