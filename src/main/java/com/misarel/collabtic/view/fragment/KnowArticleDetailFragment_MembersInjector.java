/*
 * Gives KnowArticleDetailFragment its apiServiceInterface. The factory method and the constructor
 * just keep the provider, and every injectMembers call pulls a value from it afresh, so sharing
 * between fragments depends on the provider.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/** Dagger injector that supplies KnowArticleDetailFragment's apiServiceInterface. */
public final class KnowArticleDetailFragment_MembersInjector implements MembersInjector<KnowArticleDetailFragment> {
  private final Provider<IAPIServiceInterface> apiServiceInterfaceProvider;

  public KnowArticleDetailFragment_MembersInjector(Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    this.apiServiceInterfaceProvider = apiServiceInterfaceProvider;
  }

  public static MembersInjector<KnowArticleDetailFragment> create(Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    return new KnowArticleDetailFragment_MembersInjector(apiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(KnowArticleDetailFragment instance) {
    // Rejects a null fragment with a descriptive message before touching the field.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.apiServiceInterface = apiServiceInterfaceProvider.get();
  }
}
