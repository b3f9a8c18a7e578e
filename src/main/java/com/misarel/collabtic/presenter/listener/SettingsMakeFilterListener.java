package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.setting.SettingsMakeFilterResponse;

/**
 * Callback for the make filter list of the settings.
 */
public interface SettingsMakeFilterListener {
    void success(SettingsMakeFilterResponse response);
    void failure();
}
