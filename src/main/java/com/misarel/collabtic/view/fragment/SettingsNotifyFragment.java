package com.misarel.collabtic.view.fragment;

/**
 * The notification settings screen: the same screen as SettingsFragment (its version 2 layout is
 * "Configure Notifications"), kept under the name the Dagger component registers.
 */
public class SettingsNotifyFragment extends SettingsFragment {
}
