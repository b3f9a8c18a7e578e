package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.Notific_Count.Notification_Count_Response;

/**
 * Callback for the notification count.
 */
public interface NotificationCountListener {
    void success(Notification_Count_Response response);
    void failure();
}
