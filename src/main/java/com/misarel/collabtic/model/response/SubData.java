/*
 * Gson target for one caption and image URL pair, read through getters; WelcomeSlideResponse.Data
 * holds a list of these.
 */
package com.misarel.collabtic.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubData {

    @SerializedName("caption")
    @Expose
    private String caption;
    @SerializedName("imgUrl")
    @Expose
    private String imgUrl;

    public String getCaption() {
        return caption;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
