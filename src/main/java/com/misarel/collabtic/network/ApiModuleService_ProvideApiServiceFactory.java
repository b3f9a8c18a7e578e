/*
 * Dagger factory that hands out the API service by calling the static
 * ApiModuleService.provideApiService, so no module instance is needed. One shared INSTANCE is
 * returned by every call to create.
 */
package com.misarel.collabtic.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModuleService_ProvideApiServiceFactory implements Factory<IAPIServiceInterface> {
  private static final ApiModuleService_ProvideApiServiceFactory INSTANCE =
      new ApiModuleService_ProvideApiServiceFactory();

  @Override
  public IAPIServiceInterface get() {
    // A null from the provider method throws NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        ApiModuleService.provideApiService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAPIServiceInterface> create() {
    return INSTANCE;
  }
}
