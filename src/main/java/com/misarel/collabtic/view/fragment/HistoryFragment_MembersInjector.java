/*
 * Fills the API-client field of HistoryFragment from a Dagger provider. injectMembers rejects a
 * null fragment, and the static helper sets the same field directly without that check.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {

    /**
     * The provider is asked for a fresh instance on every injection call.
     */
    private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

    public HistoryFragment_MembersInjector(Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
        this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
    }

    public static MembersInjector<HistoryFragment> create(Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
        return new HistoryFragment_MembersInjector(iapiServiceInterfaceProvider);
    }

    @Override
    public void injectMembers(HistoryFragment instance) {
        // A null fragment fails here with a clear message, before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
    }

    /**
     * Unlike injectMembers, this helper does not check the instance for null.
     */
    public static void injectIapiServiceInterface(HistoryFragment instance, Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
        instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
    }
}
