/*
 * A workstream's id, name and two image names, parsed from JSON and editable through setters. With
 * @Expose on every field, a Gson instance built to exclude unannotated fields still reads and
 * writes all four.
 */
package com.misarel.collabtic.model.response.Display_Notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Workstream {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("imgName")
    @Expose
    private String imgName;
    @SerializedName("imgNameWhite")
    @Expose
    private String imgNameWhite;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getImgNameWhite() {
        return imgNameWhite;
    }

    public void setImgNameWhite(String imgNameWhite) {
        this.imgNameWhite = imgNameWhite;
    }
}
