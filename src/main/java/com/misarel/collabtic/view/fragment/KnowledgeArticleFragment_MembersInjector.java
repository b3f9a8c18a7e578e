/*
 * Writes KnowledgeArticleFragment's mApiServiceInterface field from the stored provider. The
 * provider is consulted on every injectMembers call rather than once at construction, so whether
 * two fragments get the same object is up to the provider.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/** Dagger injector that supplies KnowledgeArticleFragment's mApiServiceInterface. */
public final class KnowledgeArticleFragment_MembersInjector implements MembersInjector<KnowledgeArticleFragment> {
  private final Provider<IAPIServiceInterface> mApiServiceInterfaceProvider;

  public KnowledgeArticleFragment_MembersInjector(Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    this.mApiServiceInterfaceProvider = mApiServiceInterfaceProvider;
  }

  public static MembersInjector<KnowledgeArticleFragment> create(Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
    return new KnowledgeArticleFragment_MembersInjector(mApiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(KnowledgeArticleFragment instance) {
    // A null fragment fails here with this message, so no field write is attempted.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mApiServiceInterface = mApiServiceInterfaceProvider.get();
  }
}
