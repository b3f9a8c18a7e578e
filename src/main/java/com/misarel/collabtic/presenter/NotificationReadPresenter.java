/*
 * Holds an API service and a read-notification listener, both supplied once through the
 * constructor and kept in private fields; getNotificationReadList takes a domain and a user.
 */
package com.misarel.collabtic.presenter;

import com.misarel.collabtic.network.IAPIServiceInterface;
import com.misarel.collabtic.presenter.listener.NotificationReadListener;

public class NotificationReadPresenter {
    private IAPIServiceInterface iapiServiceInterface;
    private NotificationReadListener listener;

    public NotificationReadPresenter(IAPIServiceInterface iapiServiceInterface, NotificationReadListener listener) {
        this.iapiServiceInterface = iapiServiceInterface;
        this.listener = listener;
    }

    public void getNotificationReadList(String domain, String user)
    {
    }
}
