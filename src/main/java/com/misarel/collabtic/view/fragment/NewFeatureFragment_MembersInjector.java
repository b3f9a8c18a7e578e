/*
 * Fills NewFeatureFragment's API service field through Dagger's members-injection interface. The
 * instance method reads from the provider held since construction and rejects a null fragment. The
 * static injectIapiServiceInterface makes the same assignment from a provider passed in each call,
 * without the null check.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class NewFeatureFragment_MembersInjector implements MembersInjector<NewFeatureFragment> {
  private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

  public NewFeatureFragment_MembersInjector(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
  }

  public static MembersInjector<NewFeatureFragment> create(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    return new NewFeatureFragment_MembersInjector(iapiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(NewFeatureFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }

  /**
   * Takes the provider as an argument, so one field can be injected without building an injector.
   * A null instance fails here with a plain NullPointerException.
   */
  public static void injectIapiServiceInterface(NewFeatureFragment instance,
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }
}
