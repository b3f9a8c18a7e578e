/*
 * A notification's user entry: id, username, badge status and profile strings, each read through
 * its own getter. The fields come from the JSON keys shown and stay null when a key is missing.
 */
package com.misarel.collabtic.model.response.Display_Notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Userlist {

    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("badgestatus")
    @Expose
    private String badgestatus;
    @SerializedName("profile")
    @Expose
    private String profile;

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getBadgestatus() {
        return badgestatus;
    }

    public String getProfile() {
        return profile;
    }
}
