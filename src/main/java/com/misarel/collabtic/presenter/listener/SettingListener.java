package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.setting.SettingList;

/**
 * Callback for the settings of the user.
 */
public interface SettingListener {
    void success(SettingList settingList);
    void failure();
}
