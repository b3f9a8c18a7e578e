/*
 * Dagger members injector for NewThreadStep2Activity. `create` wraps the provider, and every
 * `injectMembers` call asks that provider for an IAPIServiceInterface and writes it into the
 * activity's package-visible field.
 */
package com.misarel.collabtic.view.activity;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Sets NewThreadStep2Activity's API service field from its provider.
 */
public final class NewThreadStep2Activity_MembersInjector implements MembersInjector<NewThreadStep2Activity> {
  private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

  public NewThreadStep2Activity_MembersInjector(Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
  }

  public static MembersInjector<NewThreadStep2Activity> create(Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    return new NewThreadStep2Activity_MembersInjector(iapiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(NewThreadStep2Activity instance) {
    // A null activity fails here with the given message, before the provider is ever asked.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The provider is asked again on each call, so whether activities share one service depends on
    // how the provider is scoped.
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }
}
