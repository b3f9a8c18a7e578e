/*
 * Supplies a TechDataFragment with its API service during member injection. injectMembers checks
 * the fragment for null and then delegates to the static helper with the stored provider. The
 * helper is public, so it can also be called directly with any provider.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class TechDataFragment_MembersInjector implements MembersInjector<TechDataFragment> {
  private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

  public TechDataFragment_MembersInjector(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
  }

  public static MembersInjector<TechDataFragment> create(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    return new TechDataFragment_MembersInjector(iapiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(TechDataFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectIapiServiceInterface(instance, iapiServiceInterfaceProvider);
  }

  /**
   * Calls the provider at every invocation rather than caching a value, so each injection assigns
   * whatever the provider returns at that time.
   */
  public static void injectIapiServiceInterface(TechDataFragment instance,
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }
}
