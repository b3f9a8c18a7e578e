/*
 * Fills TechDataDetailsZoomPage's injected API service field for Dagger. create and the
 * constructor only hold the provider. Each injectMembers call, like the static helper, asks that
 * provider for a value and assigns it to iapiServiceInterface, so instance sharing is decided by
 * the provider's scope.
 */
package com.misarel.collabtic.view.activity;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class TechDataDetailsZoomPage_MembersInjector implements MembersInjector<TechDataDetailsZoomPage> {
  private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

  public TechDataDetailsZoomPage_MembersInjector(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
  }

  public static MembersInjector<TechDataDetailsZoomPage> create(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    return new TechDataDetailsZoomPage_MembersInjector(iapiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(TechDataDetailsZoomPage instance) {
    // Rejects a null page with a named message before any provider call, so nothing is fetched for
    // an invalid target.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }

  public static void injectIapiServiceInterface(TechDataDetailsZoomPage instance,
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }
}
