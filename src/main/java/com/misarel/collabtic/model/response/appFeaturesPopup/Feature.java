/*
 * Read-only Gson target for one popup feature, holding its title, description text and image URL;
 * each getter returns null when the JSON lacks that key.
 */
package com.misarel.collabtic.model.response.appFeaturesPopup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Feature {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("imgUrl")
    @Expose
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
