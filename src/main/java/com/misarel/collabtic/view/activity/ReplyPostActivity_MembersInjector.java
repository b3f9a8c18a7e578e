/*
 * Injects the network service into a reply-post activity as a Dagger members injector, reading it
 * from a provider on each injection. injectMembers rejects a null activity. The static
 * injectIapiServiceInterface sets the same field without that check.
 */
package com.misarel.collabtic.view.activity;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplyPostActivity_MembersInjector implements MembersInjector<ReplyPostActivity> {
  private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

  public ReplyPostActivity_MembersInjector(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
  }

  public static MembersInjector<ReplyPostActivity> create(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    return new ReplyPostActivity_MembersInjector(iapiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(ReplyPostActivity instance) {
    // The explicit check gives a descriptive message in place of a bare failure on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }

  public static void injectIapiServiceInterface(
      ReplyPostActivity instance, Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }
}
