/*
 * Supplies LoginFragment's iapiServiceInterface. create wraps the provider, and injectMembers
 * fetches a value on each call and writes it straight into the field, so the provider decides
 * whether instances are reused.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/** Dagger injector that supplies LoginFragment's iapiServiceInterface. */
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

  public LoginFragment_MembersInjector(Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    return new LoginFragment_MembersInjector(iapiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // A null argument is rejected up front with a readable message.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }
}
