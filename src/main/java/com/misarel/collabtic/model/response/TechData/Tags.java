/*
 * Holds one tech tag as an id and a name, both Strings read from JSON by Gson.
 */
package com.misarel.collabtic.model.response.TechData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tags {
    @Expose
    @SerializedName("techtag_id")
    private String techtagId;
    @Expose
    @SerializedName("techtag_name")
    private String techtagName;

    public String getTechtagId() {
        return techtagId;
    }

    public void setTechtagId(String techtagId) {
        this.techtagId = techtagId;
    }

    public String getTechtagName() {
        return techtagName;
    }

    public void setTechtagName(String techtagName) {
        this.techtagName = techtagName;
    }

}
