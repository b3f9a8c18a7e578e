/*
 * Sets InventoryFragment's apiServiceInterface from a provider. create and the constructor only
 * store the provider, and each injectMembers call asks it for a value again, so the provider alone
 * decides whether fragments share one instance.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/** Dagger injector that supplies InventoryFragment's apiServiceInterface. */
public final class InventoryFragment_MembersInjector implements MembersInjector<InventoryFragment> {
  private final Provider<IAPIServiceInterface> apiServiceInterfaceProvider;

  public InventoryFragment_MembersInjector(Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    this.apiServiceInterfaceProvider = apiServiceInterfaceProvider;
  }

  public static MembersInjector<InventoryFragment> create(Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    return new InventoryFragment_MembersInjector(apiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(InventoryFragment instance) {
    // A null fragment fails here with a clear message, before any field is written.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.apiServiceInterface = apiServiceInterfaceProvider.get();
  }
}
