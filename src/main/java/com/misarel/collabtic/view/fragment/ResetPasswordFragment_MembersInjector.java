/*
 * Fills a ResetPasswordFragment's iapiServiceInterface field from a Dagger Provider that is stored
 * when the injector is built through the constructor or create. injectMembers rejects a null
 * fragment, then calls get() once per call and assigns the result.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordFragment_MembersInjector implements MembersInjector<ResetPasswordFragment> {
  private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

  public ResetPasswordFragment_MembersInjector(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
  }

  public static MembersInjector<ResetPasswordFragment> create(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    return new ResetPasswordFragment_MembersInjector(iapiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(ResetPasswordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }

  /**
   * There is no null check here. A null instance still runs get() and only then throws a
   * NullPointerException on the field assignment.
   */
  public static void injectIapiServiceInterface(ResetPasswordFragment instance,
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }
}
