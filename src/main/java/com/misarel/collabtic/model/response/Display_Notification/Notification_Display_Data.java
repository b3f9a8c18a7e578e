/*
 * Holds one parsed notification entry, in which Gson fills the notification values and the related
 * thread post from the "notification" and "threadpost" keys.
 */
package com.misarel.collabtic.model.response.Display_Notification;

import com.google.gson.annotations.SerializedName;

public class Notification_Display_Data {


    /**
     * Stays null when the JSON lacks this key, so a caller must check it before reading nested
     * values.
     */
    @SerializedName("notification")
    private Notification_Values notification = null;
    @SerializedName("threadpost")
    private ThreadPost threadpost;

    public ThreadPost getThreadpost() {
        return threadpost;
    }

    public void setThreadpost(ThreadPost threadpost) {
        this.threadpost = threadpost;
    }

    public Notification_Values getNotification() {
        return notification;
    }

    public void setNotification(Notification_Values notification) {
        this.notification = notification;
    }

}
