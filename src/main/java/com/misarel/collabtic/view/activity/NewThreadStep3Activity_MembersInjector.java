/*
 * Supplies NewThreadStep3Activity's iapiServiceInterface field from a Provider given at
 * construction through Dagger's MembersInjector contract. Each injection calls Provider.get()
 * afresh.
 */
package com.misarel.collabtic.view.activity;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class NewThreadStep3Activity_MembersInjector implements MembersInjector<NewThreadStep3Activity> {
    private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

    public NewThreadStep3Activity_MembersInjector(Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
        this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
    }

    public static MembersInjector<NewThreadStep3Activity> create(Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
        return new NewThreadStep3Activity_MembersInjector(iapiServiceInterfaceProvider);
    }

    @Override
    public void injectMembers(NewThreadStep3Activity instance) {
        // A null activity fails here with this message instead of a bare NullPointerException on
        // the field write.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
    }

    /**
     * Static form for injecting this one field with any provider; it skips the null check.
     */
    public static void injectIapiServiceInterface(NewThreadStep3Activity instance, Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
        instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
    }
}
