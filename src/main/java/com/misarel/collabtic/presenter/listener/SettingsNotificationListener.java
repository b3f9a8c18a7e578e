package com.misarel.collabtic.presenter.listener;

/**
 * Callback for the notification setting; success gets its on/off value.
 */
public interface SettingsNotificationListener {
    void success(boolean isSuccess);
    void failure();
}
