/*
 * One tag with string id, name and an Integer editAccess, all readable and writable. editAccess is
 * boxed, so it is null rather than 0 when the JSON omits it, and unboxing it then throws.
 */
package com.misarel.collabtic.model.response.CreateThread;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tags {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("editAccess")
    @Expose
    private Integer editAccess;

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

    public Integer getEditAccess() {
        return editAccess;
    }

    public void setEditAccess(Integer editAccess) {
        this.editAccess = editAccess;
    }
}
