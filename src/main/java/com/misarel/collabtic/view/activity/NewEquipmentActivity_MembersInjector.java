/*
 * Injects NewEquipmentActivity's API service by asking the Provider on every injectMembers call
 * and assigning the public mApiServiceInterface field. create builds the same injector as the
 * constructor.
 */
package com.misarel.collabtic.view.activity;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Sets NewEquipmentActivity's API service field from its provider.
 */
public final class NewEquipmentActivity_MembersInjector implements MembersInjector<NewEquipmentActivity> {
  private final Provider<IAPIServiceInterface> mApiServiceInterfaceProvider;

  public NewEquipmentActivity_MembersInjector(Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    this.mApiServiceInterfaceProvider = mApiServiceInterfaceProvider;
  }

  public static MembersInjector<NewEquipmentActivity> create(Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    return new NewEquipmentActivity_MembersInjector(mApiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(NewEquipmentActivity instance) {
    // A null instance fails here with this message before the provider is asked for anything.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mApiServiceInterface = mApiServiceInterfaceProvider.get();
  }
}
