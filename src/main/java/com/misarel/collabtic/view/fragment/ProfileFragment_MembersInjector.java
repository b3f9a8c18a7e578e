/*
 * Fills ProfileFragment's iapiServiceInterface field by calling get on a Provider. The instance
 * method is what the MembersInjector interface calls. The static method does the same assignment
 * for a caller that holds a fragment and a provider but no injector object.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

  public ProfileFragment_MembersInjector(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    return new ProfileFragment_MembersInjector(iapiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // A null fragment fails here with this message, before the provider is asked for a value.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check instance for null first.
   */
  public static void injectIapiServiceInterface(ProfileFragment instance,
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }
}
