/*
 * Dagger members injector for SettingsWsNotificationAdapter. `create` wraps the provider, and
 * `injectMembers` rejects a null adapter with NullPointerException, then stores a service from the
 * provider in the adapter's package-visible field.
 */
package com.misarel.collabtic.view.adapter;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the API service field of SettingsWsNotificationAdapter.
 */
public final class SettingsWsNotificationAdapter_MembersInjector implements MembersInjector<SettingsWsNotificationAdapter> {
  private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

  public SettingsWsNotificationAdapter_MembersInjector(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
  }

  public static MembersInjector<SettingsWsNotificationAdapter> create(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    return new SettingsWsNotificationAdapter_MembersInjector(iapiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(SettingsWsNotificationAdapter instance) {
    // The explicit check reports a null adapter with a clear message before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each call, so each adapter gets whatever instance the provider's
    // scope yields.
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }
}
