/*
 * Id-and-name pair for a workstream; id can be set but has no getter, while name has both a getter
 * and a setter.
 */
package com.misarel.collabtic.model.response.SpeakerData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Workstream {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
