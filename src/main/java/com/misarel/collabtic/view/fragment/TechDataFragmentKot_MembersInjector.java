/*
 * Fills in the API service field of a TechDataFragmentKot when injectMembers is called. The
 * provider is held from construction and its get is called on every injection, so each call
 * assigns whatever instance the provider hands out at that moment.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class TechDataFragmentKot_MembersInjector implements MembersInjector<TechDataFragmentKot> {
  private final Provider<IAPIServiceInterface> apiServiceInterfaceProvider;

  public TechDataFragmentKot_MembersInjector(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    this.apiServiceInterfaceProvider = apiServiceInterfaceProvider;
  }

  public static MembersInjector<TechDataFragmentKot> create(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    return new TechDataFragmentKot_MembersInjector(apiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(TechDataFragmentKot instance) {
    // A null fragment fails here with a NullPointerException carrying this message, before the
    // provider is asked for anything.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.apiServiceInterface = apiServiceInterfaceProvider.get();
  }
}
