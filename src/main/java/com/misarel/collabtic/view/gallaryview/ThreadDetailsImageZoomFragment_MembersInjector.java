/*
 * Dagger MembersInjector that fills the @Inject field of ThreadDetailsImageZoomFragment. create
 * wraps a Provider, and injectMembers assigns the field from it. The field is package-private, so
 * this class must sit in the same package.
 */
package com.misarel.collabtic.view.gallaryview;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the API service field of ThreadDetailsImageZoomFragment.
 */
public final class ThreadDetailsImageZoomFragment_MembersInjector implements MembersInjector<ThreadDetailsImageZoomFragment> {
  private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

  public ThreadDetailsImageZoomFragment_MembersInjector(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
  }

  public static MembersInjector<ThreadDetailsImageZoomFragment> create(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    return new ThreadDetailsImageZoomFragment_MembersInjector(iapiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(ThreadDetailsImageZoomFragment instance) {
    if (instance == null) {
      // Fails at once on a null target instead of later at the field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every injection; whether that returns a shared or a new instance
    // depends on how the binding is scoped.
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }
}
