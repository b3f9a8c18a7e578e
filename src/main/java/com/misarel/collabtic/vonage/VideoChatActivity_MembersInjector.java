/*
 * Dagger members injector that fills the iapiServiceInterface field of a VideoChatActivity from a
 * Provider it keeps from construction. injectMembers rejects a null activity and then calls get()
 * on that provider for each injection. The static injectIapiServiceInterface makes the same
 * assignment with a provider passed in by the caller, but does no null check.
 */
package com.misarel.collabtic.vonage;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoChatActivity_MembersInjector implements MembersInjector<VideoChatActivity> {
  private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

  public VideoChatActivity_MembersInjector(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
  }

  public static MembersInjector<VideoChatActivity> create(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    return new VideoChatActivity_MembersInjector(iapiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(VideoChatActivity instance) {
    // Fails at once with a clear message instead of a bare exception on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }

  public static void injectIapiServiceInterface(VideoChatActivity instance,
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }
}
