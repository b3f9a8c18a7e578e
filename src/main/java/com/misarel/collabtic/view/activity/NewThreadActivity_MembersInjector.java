/*
 * Gives NewThreadActivity its mApiServiceInterface field. create wraps a provider, and each
 * injectMembers call rejects a null activity, then assigns whatever the provider currently
 * returns.
 */
package com.misarel.collabtic.view.activity;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Sets NewThreadActivity's API service field from its provider.
 */
public final class NewThreadActivity_MembersInjector implements MembersInjector<NewThreadActivity> {
  private final Provider<IAPIServiceInterface> mApiServiceInterfaceProvider;

  public NewThreadActivity_MembersInjector(Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    this.mApiServiceInterfaceProvider = mApiServiceInterfaceProvider;
  }

  public static MembersInjector<NewThreadActivity> create(Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    return new NewThreadActivity_MembersInjector(mApiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(NewThreadActivity instance) {
    // This fails with a NullPointerException before the provider is asked for anything.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mApiServiceInterface = mApiServiceInterfaceProvider.get();
  }
}
