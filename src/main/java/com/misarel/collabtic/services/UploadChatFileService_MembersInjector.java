/*
 * create wraps a provider in this injector. Each injectMembers call then writes provider.get()
 * into the given service's mApiServiceInterface field. The value comes from the provider on every
 * call, so whether it is shared depends on the provider's scope.
 */
package com.misarel.collabtic.services;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/** Dagger injector that supplies UploadChatFileService's mApiServiceInterface. */
public final class UploadChatFileService_MembersInjector implements MembersInjector<UploadChatFileService> {
  private final Provider<IAPIServiceInterface> mApiServiceInterfaceProvider;

  public UploadChatFileService_MembersInjector(Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    this.mApiServiceInterfaceProvider = mApiServiceInterfaceProvider;
  }

  public static MembersInjector<UploadChatFileService> create(Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    return new UploadChatFileService_MembersInjector(mApiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(UploadChatFileService instance) {
    // A null instance fails here, before the provider is ever asked for a value.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mApiServiceInterface = mApiServiceInterfaceProvider.get();
  }
}
