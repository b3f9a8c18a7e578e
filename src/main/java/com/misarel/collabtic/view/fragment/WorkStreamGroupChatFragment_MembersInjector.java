/*
 * Assigns WorkStreamGroupChatFragment's mApiServiceInterface from a provider, through an injector
 * built with create or the constructor. The provider is stored once and asked for a value on each
 * injection.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkStreamGroupChatFragment_MembersInjector implements MembersInjector<WorkStreamGroupChatFragment> {
  private final Provider<IAPIServiceInterface> mApiServiceInterfaceProvider;

  public WorkStreamGroupChatFragment_MembersInjector(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    this.mApiServiceInterfaceProvider = mApiServiceInterfaceProvider;
  }

  public static MembersInjector<WorkStreamGroupChatFragment> create(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    return new WorkStreamGroupChatFragment_MembersInjector(mApiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(WorkStreamGroupChatFragment instance) {
    // Rejects a null fragment with a clear message before touching any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get call on each injection means sharing between fragments depends on the provider's
    // scope.
    instance.mApiServiceInterface = mApiServiceInterfaceProvider.get();
  }
}
