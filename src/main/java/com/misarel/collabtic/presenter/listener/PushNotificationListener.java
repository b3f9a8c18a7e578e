package com.misarel.collabtic.presenter.listener;

/**
 * Callback for sending a push notification; neither outcome carries data.
 */
public interface PushNotificationListener {
    void scuccess();
    void failure();
}
