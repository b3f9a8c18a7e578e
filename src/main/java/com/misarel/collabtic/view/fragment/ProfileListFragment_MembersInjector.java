/*
 * Fills ProfileListFragment's apiServiceInterface field by calling get on the Provider handed to
 * the constructor or to create, once for each injectMembers call.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ProfileListFragment_MembersInjector implements MembersInjector<ProfileListFragment> {
  /**
   * Held for the life of the injector; each injection asks it again.
   */
  private final Provider<IAPIServiceInterface> apiServiceInterfaceProvider;

  public ProfileListFragment_MembersInjector(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    this.apiServiceInterfaceProvider = apiServiceInterfaceProvider;
  }

  public static MembersInjector<ProfileListFragment> create(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    return new ProfileListFragment_MembersInjector(apiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(ProfileListFragment instance) {
    // A null fragment is rejected with this message before the provider is asked for a value.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.apiServiceInterface = apiServiceInterfaceProvider.get();
  }
}
