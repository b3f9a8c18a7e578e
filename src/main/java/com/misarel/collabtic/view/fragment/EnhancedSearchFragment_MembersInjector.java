/*
 * Fills EnhancedSearchFragment's iapiServiceInterface from a Dagger Provider. injectMembers checks
 * that the fragment is non-null and then assigns the provider's current value. The static
 * injectIapiServiceInterface does the same assignment without the check, so a null instance fails
 * there at the field write instead. Both paths ask the provider on each call rather than caching a
 * value here.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class EnhancedSearchFragment_MembersInjector implements MembersInjector<EnhancedSearchFragment> {
    private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

    public EnhancedSearchFragment_MembersInjector(
            Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
        this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
    }

    public static MembersInjector<EnhancedSearchFragment> create(
            Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
        return new EnhancedSearchFragment_MembersInjector(iapiServiceInterfaceProvider);
    }

    @Override
    public void injectMembers(EnhancedSearchFragment instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
    }

    public static void injectIapiServiceInterface(EnhancedSearchFragment instance,
            Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
        instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
    }
}
