/*
 * Injects NewInventoryFragment's API service through Dagger's members-injection interface. create
 * and the constructor both store the provider. injectMembers checks that the fragment is non-null,
 * then assigns a value fetched from the provider, so each injection asks the provider again.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class NewInventoryFragment_MembersInjector implements MembersInjector<NewInventoryFragment> {
  private final Provider<IAPIServiceInterface> apiServiceInterfaceProvider;

  public NewInventoryFragment_MembersInjector(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    this.apiServiceInterfaceProvider = apiServiceInterfaceProvider;
  }

  public static MembersInjector<NewInventoryFragment> create(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    return new NewInventoryFragment_MembersInjector(apiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(NewInventoryFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.apiServiceInterface = apiServiceInterfaceProvider.get();
  }
}
