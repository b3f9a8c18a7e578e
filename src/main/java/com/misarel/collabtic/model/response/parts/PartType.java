/*
 * A title plus a "partType" string, unlike the sibling classes whose second field is "desc", so
 * the JSON key differs too.
 */
package com.misarel.collabtic.model.response.parts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartType {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("partType")
    @Expose
    private String partType;

    public String getTitle() {
        return title;
    }

    public String getPartType() {
        return partType;
    }
}
