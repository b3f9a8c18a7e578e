/*
 * Dagger members injector for DialogLanguageFragment. Each injectMembers call writes the
 * provider's current IAPIServiceInterface into the fragment's mApiServiceInterface field.
 */
package com.misarel.collabtic.view.dialog;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogLanguageFragment_MembersInjector implements MembersInjector<DialogLanguageFragment> {
  private final Provider<IAPIServiceInterface> mApiServiceInterfaceProvider;

  public DialogLanguageFragment_MembersInjector(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    this.mApiServiceInterfaceProvider = mApiServiceInterfaceProvider;
  }

  public static MembersInjector<DialogLanguageFragment> create(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    return new DialogLanguageFragment_MembersInjector(mApiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(DialogLanguageFragment instance) {
    // A null instance throws NullPointerException before any field is touched. get() is called on
    // every injection, so sharing depends on the provider's scope.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiServiceInterface = mApiServiceInterfaceProvider.get();
  }
}
