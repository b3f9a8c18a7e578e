/*
 * Holds the part fields nested under the commonData key of a part detail response. These are the
 * title, part number and description, banner image and orientation, contributor id and name, and
 * make-model entries. Gson fills each field from its @SerializedName key, and the accessors add no
 * logic.
 */
package com.misarel.collabtic.model.response.parts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommonData {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("partNo")
    @Expose
    private String partNo;
    @SerializedName("partDesc")
    @Expose
    private String partDesc;
    @SerializedName("partBannerImg")
    @Expose
    private String partBannerImg;
    @SerializedName("orientation")
    @Expose
    private String orientation;
    /**
     * This is a boxed Integer, so it is null when the key is absent, and comparing it with an int
     * unboxes it and throws in that case. The class never interprets its value.
     */
    @SerializedName("isDefaultImg")
    @Expose
    private Integer isDefaultImg;
    /**
     * Contributor id and name come from two separate keys and are never checked against each
     * other.
     */
    @SerializedName("contributedById")
    @Expose
    private String contributedById;
    @SerializedName("contributedBy")
    @Expose
    private String contributedBy;
    /**
     * Left null rather than empty when the response omits the key, so code that iterates it needs
     * a null check.
     */
    @SerializedName("makeModelsNew")
    @Expose
    private List<MakeModelsNew> makeModelsNew = null;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPartNo() {
        return partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public String getPartDesc() {
        return partDesc;
    }

    public void setPartDesc(String partDesc) {
        this.partDesc = partDesc;
    }

    public String getPartBannerImg() {
        return partBannerImg;
    }

    public void setPartBannerImg(String partBannerImg) {
        this.partBannerImg = partBannerImg;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public Integer getIsDefaultImg() {
        return isDefaultImg;
    }

    public void setIsDefaultImg(Integer isDefaultImg) {
        this.isDefaultImg = isDefaultImg;
    }

    public String getContributedById() {
        return contributedById;
    }

    public void setContributedById(String contributedById) {
        this.contributedById = contributedById;
    }

    public List<MakeModelsNew> getMakeModelsNew() {
        return makeModelsNew;
    }

    public void setMakeModelsNew(List<MakeModelsNew> makeModelsNew) {
        this.makeModelsNew = makeModelsNew;
    }

    public String getContributedBy() {
        return contributedBy;
    }

    public void setContributedBy(String contributedBy) {
        this.contributedBy = contributedBy;
    }
}
