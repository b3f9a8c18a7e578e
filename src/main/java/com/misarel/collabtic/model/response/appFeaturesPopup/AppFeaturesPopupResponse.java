/*
 * Gson target for a feature popup; its title and a list of Feature entries sit directly at the top
 * level, beside the status string.
 */
package com.misarel.collabtic.model.response.appFeaturesPopup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AppFeaturesPopupResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("popupTitle")
    @Expose
    private String popupTitle;
    @SerializedName("features")
    @Expose
    private List<Feature> features;

    public String getPopupTitle() {
        return popupTitle;
    }

    public List<Feature> getFeatures() {
        return features;
    }
}
