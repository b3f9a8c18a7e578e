/*
 * Gson envelope for a notification-count reply, exposing the status and a Notification_Count_Data
 * payload through getters; either is null if its key is absent.
 */
package com.misarel.collabtic.model.response.Notific_Count;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notification_Count_Response {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private Notification_Count_Data data;

    public String getStatus() {
        return status;
    }

    public Notification_Count_Data getData() {
        return data;
    }
}
