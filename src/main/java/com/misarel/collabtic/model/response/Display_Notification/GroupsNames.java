/*
 * A group's id, name and white image name as parsed from JSON, exposed through getters only.
 */
package com.misarel.collabtic.model.response.Display_Notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupsNames {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("imgNameWhite")
    @Expose
    private String imgNameWhite;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgNameWhite() {
        return imgNameWhite;
    }
}
