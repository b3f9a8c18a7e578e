package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.setting.SettingsWsResponse;

/**
 * Callback for the workstreams of the settings.
 */
public interface SettingsWsListener {
    void success(SettingsWsResponse response);
    void failure();
}
