/*
 * Fills SplashActivity's injected API service field for Dagger. injectMembers asks the provider
 * for a value on every call and writes it into iapiServiceInterface. Whether the activity gets a
 * shared instance depends on the provider's scope, not on this class.
 */
package com.misarel.collabtic.view.activity;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

  public SplashActivity_MembersInjector(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    return new SplashActivity_MembersInjector(iapiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity fails here with a message; the static helper below makes no such check and
    // would fail on the field write instead.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }

  public static void injectIapiServiceInterface(SplashActivity instance,
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }
}
