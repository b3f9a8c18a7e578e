/*
 * Sets DashBoardFragment's iapiServiceInterface from a Dagger Provider. injectMembers rejects a
 * null fragment with a NullPointerException, then asks the provider for a value on every call;
 * whether that is the same instance each time depends on the provider. The static helper makes the
 * same assignment without the null check, so a null fragment fails there at the field write.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class DashBoardFragment_MembersInjector implements MembersInjector<DashBoardFragment> {
    private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

    public DashBoardFragment_MembersInjector(Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
        this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
    }

    public static MembersInjector<DashBoardFragment> create(Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
        return new DashBoardFragment_MembersInjector(iapiServiceInterfaceProvider);
    }

    @Override
    public void injectMembers(DashBoardFragment instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
    }

    public static void injectIapiServiceInterface(DashBoardFragment instance,
                                                  Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
        instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
    }
}
