/*
 * Dagger members injector for NotificationFragment. It holds a Provider for the API service
 * interface. injectMembers asks that provider for an instance and writes it into the fragment's
 * iapiServiceInterface field.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
  private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

  public NotificationFragment_MembersInjector(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
  }

  public static MembersInjector<NotificationFragment> create(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    return new NotificationFragment_MembersInjector(iapiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    // A null target is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }
}
