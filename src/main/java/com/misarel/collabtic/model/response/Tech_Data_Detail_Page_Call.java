/*
 * Carries a resource id and the current tech data type under the keys resourceId and
 * currentTechDataType; setters let code build an instance by hand, and Gson can also fill one from
 * JSON.
 */
package com.misarel.collabtic.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tech_Data_Detail_Page_Call {

    @SerializedName("resourceId")
    @Expose
    private String resourceId;
    @SerializedName("currentTechDataType")
    @Expose
    private String currentTechDataType;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getCurrentTechDataType() {
        return currentTechDataType;
    }

    public void setCurrentTechDataType(String currentTechDataType) {
        this.currentTechDataType = currentTechDataType;
    }
}
