/*
 * Four user strings filled by Gson from userid, username, badgestatus and profile; the class
 * declares no accessors, so other code cannot read them directly.
 */
package com.misarel.collabtic.model.response.DisplayNotificationMobile;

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
}
