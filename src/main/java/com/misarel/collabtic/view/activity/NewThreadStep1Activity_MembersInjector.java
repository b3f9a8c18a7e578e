/*
 * Gives NewThreadStep1Activity its iapiServiceInterface field from a provider held since
 * construction. The static create factory only calls that same constructor, so both routes build
 * an identical injector.
 */
package com.misarel.collabtic.view.activity;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Sets NewThreadStep1Activity's API service field from its provider.
 */
public final class NewThreadStep1Activity_MembersInjector implements MembersInjector<NewThreadStep1Activity> {
  private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

  public NewThreadStep1Activity_MembersInjector(Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
  }

  public static MembersInjector<NewThreadStep1Activity> create(Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    return new NewThreadStep1Activity_MembersInjector(iapiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(NewThreadStep1Activity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The provider is asked again on every call, so whether two activities share one service
    // instance depends on the provider's own scope.
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }
}
