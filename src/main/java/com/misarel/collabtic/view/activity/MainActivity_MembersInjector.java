/*
 * Sets MainActivity's iapiServiceInterface from a Provider. Each injectMembers call fetches the
 * value anew.
 */
package com.misarel.collabtic.view.activity;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

  public MainActivity_MembersInjector(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    return new MainActivity_MembersInjector(iapiServiceInterfaceProvider);
  }

  /**
   * A null instance throws, so the provider is never called for it.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }
}
