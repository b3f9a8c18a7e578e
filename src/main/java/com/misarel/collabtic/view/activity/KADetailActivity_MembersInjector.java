/*
 * Supplies KADetailActivity's apiServiceInterface through a stored Provider. The provider is
 * queried once per injection.
 */
package com.misarel.collabtic.view.activity;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class KADetailActivity_MembersInjector implements MembersInjector<KADetailActivity> {
  private final Provider<IAPIServiceInterface> apiServiceInterfaceProvider;

  public KADetailActivity_MembersInjector(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    this.apiServiceInterfaceProvider = apiServiceInterfaceProvider;
  }

  public static MembersInjector<KADetailActivity> create(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    return new KADetailActivity_MembersInjector(apiServiceInterfaceProvider);
  }

  /**
   * A null target is rejected before any assignment happens.
   */
  @Override
  public void injectMembers(KADetailActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.apiServiceInterface = apiServiceInterfaceProvider.get();
  }
}
