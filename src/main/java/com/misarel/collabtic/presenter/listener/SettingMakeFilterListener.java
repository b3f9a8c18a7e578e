package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.setting.Setting_Make_Response;

/**
 * Callback for the make filter of the settings.
 */
public interface SettingMakeFilterListener {
    void success(Setting_Make_Response response);
    void failure();
}
