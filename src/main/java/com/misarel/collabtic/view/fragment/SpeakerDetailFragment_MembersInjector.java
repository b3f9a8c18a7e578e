/*
 * Holds a provider for the API interface and, each time injectMembers is called, writes
 * provider.get() into the fragment's iapiServiceInterface field. The static create and the
 * constructor build the same injector.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/** Dagger injector that supplies SpeakerDetailFragment's iapiServiceInterface. */
public final class SpeakerDetailFragment_MembersInjector implements MembersInjector<SpeakerDetailFragment> {
  private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

  public SpeakerDetailFragment_MembersInjector(Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
  }

  public static MembersInjector<SpeakerDetailFragment> create(Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    return new SpeakerDetailFragment_MembersInjector(iapiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(SpeakerDetailFragment instance) {
    // A null fragment fails at once with this message, before the provider is asked for anything.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The field is written directly, so it has to be visible from this package; whether each call
    // gets a new or a shared instance depends on the provider.
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }
}
