/*
 * Holds a provider for the API interface and, each time injectMembers is called, writes
 * provider.get() into the fragment's mApiServiceInterface field. The static create and the
 * constructor build the same injector.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/** Dagger injector that supplies ShareChatFragment's mApiServiceInterface. */
public final class ShareChatFragment_MembersInjector implements MembersInjector<ShareChatFragment> {
  private final Provider<IAPIServiceInterface> mApiServiceInterfaceProvider;

  public ShareChatFragment_MembersInjector(Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    this.mApiServiceInterfaceProvider = mApiServiceInterfaceProvider;
  }

  public static MembersInjector<ShareChatFragment> create(Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    return new ShareChatFragment_MembersInjector(mApiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(ShareChatFragment instance) {
    // A null fragment fails at once with this message, before the provider is asked for anything.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The field is written directly, so it has to be visible from this package; whether each call
    // gets a new or a shared instance depends on the provider.
    instance.mApiServiceInterface = mApiServiceInterfaceProvider.get();
  }
}
