/*
 * Dagger members injector for SettingsWsListAdapter. `injectMembers` rejects a null adapter with
 * NullPointerException, then asks the provider for an IAPIServiceInterface and stores it in the
 * adapter's package-visible field.
 */
package com.misarel.collabtic.view.adapter;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the API service field of SettingsWsListAdapter.
 */
public final class SettingsWsListAdapter_MembersInjector implements MembersInjector<SettingsWsListAdapter> {
  private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

  public SettingsWsListAdapter_MembersInjector(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
  }

  public static MembersInjector<SettingsWsListAdapter> create(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    return new SettingsWsListAdapter_MembersInjector(iapiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(SettingsWsListAdapter instance) {
    // The explicit check gives a clear message instead of a bare NullPointerException at the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so sharing of the service follows the provider's scope.
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }
}
