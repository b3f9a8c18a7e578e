/*
 * Lets Dagger fill the injected API service field of an AccountVerifiedFragment that already
 * exists. The provider is stored at construction and queried only when injectMembers runs.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountVerifiedFragment_MembersInjector implements MembersInjector<AccountVerifiedFragment> {
  /**
   * The provider is held instead of the service itself, so the lookup happens at each injection.
   */
  private final Provider<IAPIServiceInterface> mApiServiceInterfaceProvider;

  public AccountVerifiedFragment_MembersInjector(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    this.mApiServiceInterfaceProvider = mApiServiceInterfaceProvider;
  }

  public static MembersInjector<AccountVerifiedFragment> create(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    return new AccountVerifiedFragment_MembersInjector(mApiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(AccountVerifiedFragment instance) {
    // A null target fails at once, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; whether the same service object comes back depends on how
    // it is bound.
    instance.mApiServiceInterface = mApiServiceInterfaceProvider.get();
  }
}
