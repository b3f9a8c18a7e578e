/*
 * Sets the apiServiceInterface field of a WorkstreamGridAdapter from a provider of
 * IAPIServiceInterface.
 */
package com.misarel.collabtic.view.adapter;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorkstreamGridAdapter_MembersInjector implements MembersInjector<WorkstreamGridAdapter> {
  private final Provider<IAPIServiceInterface> apiServiceInterfaceProvider;

  public WorkstreamGridAdapter_MembersInjector(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    this.apiServiceInterfaceProvider = apiServiceInterfaceProvider;
  }

  // Static factory that does the same as the constructor.
  public static MembersInjector<WorkstreamGridAdapter> create(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    return new WorkstreamGridAdapter_MembersInjector(apiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(WorkstreamGridAdapter instance) {
    // A null instance fails at once with a NullPointerException carrying this message; otherwise
    // each call asks the provider again for the value to assign.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.apiServiceInterface = apiServiceInterfaceProvider.get();
  }
}
