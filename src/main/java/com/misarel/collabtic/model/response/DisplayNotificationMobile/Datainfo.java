/*
 * Pairs one Threadpost with one Notification as a single entry of the notification list. Gson
 * fills both from the "threadpost" and "notification" keys, and leaves either null when its key is
 * absent or is JSON null.
 */
package com.misarel.collabtic.model.response.DisplayNotificationMobile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datainfo {

    @SerializedName("threadpost")
    @Expose
    private Threadpost threadpost;
    @SerializedName("notification")
    @Expose
    private Notification notification;

    public Threadpost getThreadpost() {
        return threadpost;
    }

    public void setThreadpost(Threadpost threadpost) {
        this.threadpost = threadpost;
    }

    public Notification getNotification() {
        return notification;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }

}
