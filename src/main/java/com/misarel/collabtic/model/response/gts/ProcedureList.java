/*
 * Holds one procedure entry as listed in a JSON response read by Gson. It carries the entry's ids
 * and name, product category, creator details, sibling fields, an image path with a default-image
 * flag, vehicle information, creation time, domain, active flag and version. It also carries like,
 * pin, share and view counts. Each field is bound to the JSON key in its SerializedName
 * annotation, and the accessors only read and replace fields, so no field is derived from another.
 */
package com.misarel.collabtic.model.response.gts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProcedureList {
    @SerializedName("procedureId")
    @Expose
    private Integer procedureId;
    /**
     * procedureId and processId are each read from their own key, and this class does not relate
     * the two.
     */
    @SerializedName("processId")
    @Expose
    private Integer processId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("productCategoryId")
    @Expose
    private Integer productCategoryId;
    @SerializedName("productCategoryName")
    @Expose
    private String productCategoryName;
    @SerializedName("createdBy")
    @Expose
    private String createdBy;
    /**
     * createdById is a String even though the other ids are Integer. Gson reads a JSON number into
     * a String field as its text, so either form fills it.
     */
    @SerializedName("createdById")
    @Expose
    private String createdById;
    @SerializedName("createdByProfileImg")
    @Expose
    private String createdByProfileImg;
    /**
     * isSibExist, sibId, sibTotal and sibArr are filled independently. Nothing checks that
     * sibTotal matches the size of sibArr, or that sibArr is empty when isSibExist is unset.
     */
    @SerializedName("isSibExist")
    @Expose
    private Integer isSibExist;
    @SerializedName("sibId")
    @Expose
    private Integer sibId;
    @SerializedName("sibTotal")
    @Expose
    private Integer sibTotal;
    /**
     * Null rather than empty when the key is absent. getSibArr hands out this same list, so edits
     * made through it change this object.
     */
    @SerializedName("sibArr")
    @Expose
    private List<String> sibArr = null;
    @SerializedName("gtsImg")
    @Expose
    private String gtsImg;
    /**
     * An Integer flag kept apart from gtsImg, which holds whatever path string the response sends.
     */
    @SerializedName("isDefaultImg")
    @Expose
    private Integer isDefaultImg;
    /**
     * Has the same null default as sibArr: a response without vehicleInfo leaves it null, while an
     * empty JSON array gives an empty list.
     */
    @SerializedName("vehicleInfo")
    @Expose
    private List<VehicleInfo> vehicleInfo = null;
    @SerializedName("additionalInfo")
    @Expose
    private String additionalInfo;
    /**
     * createdOn stays the raw string from the response. No date parsing happens here, so any
     * format conversion is left to the caller.
     */
    @SerializedName("createdOn")
    @Expose
    private String createdOn;
    @SerializedName("domainId")
    @Expose
    private Integer domainId;
    @SerializedName("isActive")
    @Expose
    private Integer isActive;
    /**
     * version is kept as text, exactly as sent.
     */
    @SerializedName("version")
    @Expose
    private String version;
    /**
     * likeCount, pinCount, shareCount and viewCount are Integers that stay null when their key is
     * absent. Add them up only after a null check, because unboxing null throws
     * NullPointerException.
     */
    @SerializedName("likeCount")
    @Expose
    private Integer likeCount;
    @SerializedName("pinCount")
    @Expose
    private Integer pinCount;
    @SerializedName("shareCount")
    @Expose
    private Integer shareCount;

    /**
     * viewCount's accessors sit ahead of its field. Gson fills the field by reflection, so neither
     * their position nor the setter takes any part in parsing.
     */
    public Integer getViewCount() {
        return viewCount;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

    @SerializedName("viewCount")
    @Expose
    private Integer viewCount;

    public Integer getProcedureId() {
        return procedureId;
    }

    public void setProcedureId(Integer procedureId) {
        this.procedureId = procedureId;
    }

    public Integer getProcessId() {
        return processId;
    }

    public void setProcessId(Integer processId) {
        this.processId = processId;
    }

    public Integer getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(Integer productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public String getProductCategoryName() {
        return productCategoryName;
    }

    public void setProductCategoryName(String productCategoryName) {
        this.productCategoryName = productCategoryName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedById() {
        return createdById;
    }

    public void setCreatedById(String createdById) {
        this.createdById = createdById;
    }

    public String getCreatedByProfileImg() {
        return createdByProfileImg;
    }

    public void setCreatedByProfileImg(String createdByProfileImg) {
        this.createdByProfileImg = createdByProfileImg;
    }

    public Integer getIsSibExist() {
        return isSibExist;
    }

    public void setIsSibExist(Integer isSibExist) {
        this.isSibExist = isSibExist;
    }

    public Integer getSibId() {
        return sibId;
    }

    public void setSibId(Integer sibId) {
        this.sibId = sibId;
    }

    public Integer getSibTotal() {
        return sibTotal;
    }

    public void setSibTotal(Integer sibTotal) {
        this.sibTotal = sibTotal;
    }

    public List<String> getSibArr() {
        return sibArr;
    }

    public void setSibArr(List<String> sibArr) {
        this.sibArr = sibArr;
    }

    public String getGtsImg() {
        return gtsImg;
    }

    public void setGtsImg(String gtsImg) {
        this.gtsImg = gtsImg;
    }

    public Integer getIsDefaultImg() {
        return isDefaultImg;
    }

    public void setIsDefaultImg(Integer isDefaultImg) {
        this.isDefaultImg = isDefaultImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<VehicleInfo> getVehicleInfo() {
        return vehicleInfo;
    }

    public void setVehicleInfo(List<VehicleInfo> vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public Integer getDomainId() {
        return domainId;
    }

    public void setDomainId(Integer domainId) {
        this.domainId = domainId;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public Integer getPinCount() {
        return pinCount;
    }

    public void setPinCount(Integer pinCount) {
        this.pinCount = pinCount;
    }

    public Integer getShareCount() {
        return shareCount;
    }

    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }

}
