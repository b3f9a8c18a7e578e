/*
 * Dagger members injector for DialogProfileFragment. It keeps one provider and, on each
 * injectMembers call, assigns its result to the fragment's mApiServiceInterface field.
 */
package com.misarel.collabtic.view.dialog;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogProfileFragment_MembersInjector implements MembersInjector<DialogProfileFragment> {
  private final Provider<IAPIServiceInterface> mApiServiceInterfaceProvider;

  public DialogProfileFragment_MembersInjector(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    this.mApiServiceInterfaceProvider = mApiServiceInterfaceProvider;
  }

  public static MembersInjector<DialogProfileFragment> create(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    return new DialogProfileFragment_MembersInjector(mApiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(DialogProfileFragment instance) {
    // A null instance throws NullPointerException immediately. The provider is asked again on
    // every injection, so whether instances are shared is decided by its scope.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiServiceInterface = mApiServiceInterfaceProvider.get();
  }
}
