/*
 * Holds one entry of a Threadpost's workstream list as Gson reads it: an id, a name and two image
 * name strings, each null when its key is absent.
 */
package com.misarel.collabtic.model.response.DisplayNotificationMobile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkstreamsList {

    /**
     * workstreamId is a String here, the same type as the ids in Threadpost's workstreamsIds, so
     * the two can be compared without conversion.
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
     * imgNameWhite is a second image name kept beside imgName; this class does not choose between
     * them.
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
