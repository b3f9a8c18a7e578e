/*
 * Assigns the API service field of a TechDataSearchFragment during member injection. injectMembers
 * rejects a null fragment, then passes it with the stored provider to injectIapiServiceInterface,
 * which performs the single field write. That helper is public and static, so callers with their
 * own provider can use it without an injector instance.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class TechDataSearchFragment_MembersInjector implements MembersInjector<TechDataSearchFragment> {
  private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

  public TechDataSearchFragment_MembersInjector(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
  }

  public static MembersInjector<TechDataSearchFragment> create(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    return new TechDataSearchFragment_MembersInjector(iapiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(TechDataSearchFragment instance) {
    // Throws NullPointerException with this message for a null fragment, so the provider is never
    // called in that case.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectIapiServiceInterface(instance, iapiServiceInterfaceProvider);
  }

  public static void injectIapiServiceInterface(TechDataSearchFragment instance,
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }
}
