/*
 * Supplies the injected API service field of TermsAndCondition_Fragment from a Dagger Provider.
 * The provider is stored at construction and asked for a value on each injection, so whether
 * instances are shared depends on how the provider is scoped. injectMembers rejects a null
 * fragment, while the static helper sets the same field on a given instance without that check.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class TermsAndCondition_Fragment_MembersInjector implements MembersInjector<TermsAndCondition_Fragment> {
  private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

  public TermsAndCondition_Fragment_MembersInjector(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
  }

  public static MembersInjector<TermsAndCondition_Fragment> create(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    return new TermsAndCondition_Fragment_MembersInjector(iapiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(TermsAndCondition_Fragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Assigns the package-visible field directly, which is why that field cannot be private.
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }

  /**
   * Lets a caller inject this one field without building an injector. Like injectMembers, it calls
   * get() once.
   */
  public static void injectIapiServiceInterface(TermsAndCondition_Fragment instance,
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }
}
