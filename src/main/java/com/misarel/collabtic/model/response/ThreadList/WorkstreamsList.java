/*
 * Describes one workstream tied to a thread entry: Gson maps its id, name and two image names from
 * JSON onto string fields, leaving null for any absent key.
 */
package com.misarel.collabtic.model.response.ThreadList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkstreamsList {

    /**
     * workstreamId is kept as a String, so compare IDs with equals rather than ==.
     */
    @SerializedName("workstreamId")
    @Expose
    private String workstreamId;
    @SerializedName("workstreamName")
    @Expose
    private String workstreamName;
    @SerializedName("imgName")
    @Expose
    private String imgName;
    /**
     * imgName and imgNameWhite are two separate image names for one workstream; neither getter
     * falls back to the other when null.
     */
    @SerializedName("imgNameWhite")
    @Expose
    private String imgNameWhite;

    public String getWorkstreamId() {
        return workstreamId;
    }

    public void setWorkstreamId(String workstreamId) {
        this.workstreamId = workstreamId;
    }

    public String getWorkstreamName() {
        return workstreamName;
    }

    public void setWorkstreamName(String workstreamName) {
        this.workstreamName = workstreamName;
    }

    public String getImgName() {
        return imgName;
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
