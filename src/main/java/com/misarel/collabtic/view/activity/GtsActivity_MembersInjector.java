/*
 * Injects GtsActivity's API service field. The Provider is kept and asked for a value on each
 * injectMembers call.
 */
package com.misarel.collabtic.view.activity;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class GtsActivity_MembersInjector implements MembersInjector<GtsActivity> {
  private final Provider<IAPIServiceInterface> mApiServiceInterfaceProvider;

  public GtsActivity_MembersInjector(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    this.mApiServiceInterfaceProvider = mApiServiceInterfaceProvider;
  }

  public static MembersInjector<GtsActivity> create(
      Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    return new GtsActivity_MembersInjector(mApiServiceInterfaceProvider);
  }

  /**
   * With a null activity this throws and assigns nothing.
   */
  @Override
  public void injectMembers(GtsActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mApiServiceInterface = mApiServiceInterfaceProvider.get();
  }
}
