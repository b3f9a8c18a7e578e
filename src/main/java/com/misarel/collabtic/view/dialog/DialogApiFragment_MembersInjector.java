/*
 * Dagger members injector for DialogApiFragment. Each injectMembers call sets the fragment's
 * mApiServiceInterface field to whatever the stored provider returns.
 */
package com.misarel.collabtic.view.dialog;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogApiFragment_MembersInjector implements MembersInjector<DialogApiFragment> {
  private final Provider<IAPIServiceInterface> mApiServiceInterfaceProvider;

  public DialogApiFragment_MembersInjector(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    this.mApiServiceInterfaceProvider = mApiServiceInterfaceProvider;
  }

  public static MembersInjector<DialogApiFragment> create(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    return new DialogApiFragment_MembersInjector(mApiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(DialogApiFragment instance) {
    // A null target fails at once with NullPointerException. get() runs on every call, so whether
    // fragments share one service object depends on how the provider is scoped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiServiceInterface = mApiServiceInterfaceProvider.get();
  }
}
