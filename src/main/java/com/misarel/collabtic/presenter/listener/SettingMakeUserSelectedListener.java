package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.setting.SettingUserSelectedMakeResponse;

/**
 * Callback for the makes the user selected in the settings.
 */
public interface SettingMakeUserSelectedListener {
    void success(SettingUserSelectedMakeResponse response);
    void failure();
}
