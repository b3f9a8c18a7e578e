/*
 * Supplies NewAnnouncementFragment with its API service through Dagger's members-injection
 * interface. The provider given to the constructor or create is kept. On each injectMembers call
 * it is asked again, after a null fragment has been rejected, and the result is written into the
 * fragment's package-visible field.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class NewAnnouncementFragment_MembersInjector implements MembersInjector<NewAnnouncementFragment> {
  private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

  public NewAnnouncementFragment_MembersInjector(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
  }

  public static MembersInjector<NewAnnouncementFragment> create(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    return new NewAnnouncementFragment_MembersInjector(iapiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(NewAnnouncementFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Provider.get runs on every injection, so whether fragments share one service instance
    // depends on the provider.
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }
}
