/*
 * Sets the fragment's injected API service field from a provider. create builds the injector
 * around a provider, injectMembers rejects a null target and then calls
 * injectIapiServiceInterface, which assigns the field.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class RegistrationStepOneFragment_MembersInjector implements MembersInjector<RegistrationStepOneFragment> {
  private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

  public RegistrationStepOneFragment_MembersInjector(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
  }

  public static MembersInjector<RegistrationStepOneFragment> create(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    return new RegistrationStepOneFragment_MembersInjector(iapiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(RegistrationStepOneFragment instance) {
    // A null fragment fails at once with a NullPointerException carrying this message, before the
    // provider is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    injectIapiServiceInterface(instance, iapiServiceInterfaceProvider);
  }

  public static void injectIapiServiceInterface(RegistrationStepOneFragment instance,
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    // Calls provider.get() once per injection; the field is package-private, which lets this class
    // in the same package assign it directly.
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }
}
