/*
 * Sets DirectMessageFragment's mApiServiceInterface from a Dagger Provider. The constructor and
 * create only store the provider, so nothing is fetched until injectMembers runs. A null fragment
 * is rejected with a NullPointerException before the provider is asked for a value, and each later
 * call asks the provider again.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class DirectMessageFragment_MembersInjector implements MembersInjector<DirectMessageFragment> {
    private final Provider<IAPIServiceInterface> mApiServiceInterfaceProvider;

    public DirectMessageFragment_MembersInjector(
            Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
        this.mApiServiceInterfaceProvider = mApiServiceInterfaceProvider;
    }

    public static MembersInjector<DirectMessageFragment> create(
            Provider<IAPIServiceInterface> mApiServiceInterfaceProvider) {
        return new DirectMessageFragment_MembersInjector(mApiServiceInterfaceProvider);
    }

    @Override
    public void injectMembers(DirectMessageFragment instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.mApiServiceInterface = mApiServiceInterfaceProvider.get();
    }
}
