/*
 * Holds a Provider for the API service, and on injectMembers writes provider.get() straight into
 * the activity's lateinit field. create builds one from a provider.
 */
package com.misarel.collabtic.ocr;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the API service field of OcrCaptureActivity after the
 * activity has been constructed.
 */
public final class OcrCaptureActivity_MembersInjector implements MembersInjector<OcrCaptureActivity> {
  /**
   * The provider is asked anew on each injectMembers call rather than once at construction.
   */
  private final Provider<IAPIServiceInterface> apiServiceInterfaceProvider;

  public OcrCaptureActivity_MembersInjector(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    this.apiServiceInterfaceProvider = apiServiceInterfaceProvider;
  }

  public static MembersInjector<OcrCaptureActivity> create(
      Provider<IAPIServiceInterface> apiServiceInterfaceProvider) {
    return new OcrCaptureActivity_MembersInjector(apiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(OcrCaptureActivity instance) {
    // Rejects a null activity with an explicit NullPointerException message before the provider is
    // consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the Kotlin lateinit property directly; this works because a lateinit property's
    // backing field is public on the JVM when its setter is.
    instance.apiServiceInterface = apiServiceInterfaceProvider.get();
  }
}
