/*
 * Supplies a SettingsFragment's iapiServiceInterface field from a Dagger Provider held since
 * construction or create. injectMembers throws on a null fragment, otherwise asks the provider
 * once per call and assigns the value.
 */
package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.network.IAPIServiceInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<IAPIServiceInterface> iapiServiceInterfaceProvider;

  public SettingsFragment_MembersInjector(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    this.iapiServiceInterfaceProvider = iapiServiceInterfaceProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    return new SettingsFragment_MembersInjector(iapiServiceInterfaceProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }

  /**
   * Makes the same assignment as injectMembers but skips its null check. With a null instance,
   * get() still runs before the assignment throws a NullPointerException.
   */
  public static void injectIapiServiceInterface(SettingsFragment instance,
      Provider<IAPIServiceInterface> iapiServiceInterfaceProvider) {
    instance.iapiServiceInterface = iapiServiceInterfaceProvider.get();
  }
}
