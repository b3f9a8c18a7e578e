/*
 * Product model record that Gson fills from JSON, with plain getters and setters and no logic. It
 * holds identifiers and names, VIN, make, year and engine size as strings, plus lists of
 * CommonItemApi for six additionalInfo slots, regions, product type, category and subcategory.
 * List fields start as null and stay null when the response omits their keys, so callers must
 * check them before iterating.
 */
package com.misarel.collabtic.model.response.Filter;

import com.misarel.collabtic.model.response.common.CommonItemApi;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductModelData {
    /**
     * The JSON key "uId" maps to this field while its accessors are spelled getUid and setUid;
     * Gson looks only at the annotation, not at accessor names.
     */
    @SerializedName("uId")
    @Expose
    private String uId;
    @SerializedName("modelName")
    @Expose
    private String modelName;
    /**
     * The six additionalInfo lists share one element type and are filled independently, each from
     * its own key, "additionalInfo" through "additionalInfo5".
     */
    @SerializedName("additionalInfo")
    @Expose
    private List<CommonItemApi> additionalInfo = null;
    @SerializedName("additionalInfo1")
    @Expose
    private List<CommonItemApi> additionalInfo1 = null;
    @SerializedName("additionalInfo2")
    @Expose
    private List<CommonItemApi> additionalInfo2 = null;
    @SerializedName("additionalInfo3")
    @Expose
    private List<CommonItemApi> additionalInfo3 = null;
    @SerializedName("additionalInfo4")
    @Expose
    private List<CommonItemApi> additionalInfo4 = null;
    @SerializedName("additionalInfo5")
    @Expose
    private List<CommonItemApi> additionalInfo5 = null;
    /**
     * vinNo is held as a plain string; no length or character check is made.
     */
    @SerializedName("vinNo")
    @Expose
    private String vinNo;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * makeName and make are separate keys held side by side; nothing here derives one from the
     * other or keeps them in step.
     */
    @SerializedName("makeName")
    @Expose
    private String makeName;
    @SerializedName("make")
    @Expose
    private String make;
    /**
     * year and engineSize are strings, so the server's text is kept as sent and is never converted
     * to a number here.
     */
    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("engineSize")
    @Expose
    private String engineSize;
    @SerializedName("regions")
    @Expose
    private List<CommonItemApi> regions = null;
    @SerializedName("productType")
    @Expose
    private List<CommonItemApi> productType = null;
    /**
     * The JSON keys "CategoryId" and "SubcategoryId" start with capitals while the fields are
     * camel case; the SerializedName makes the match, since Gson's key matching is case-sensitive.
     * Despite the Id in their names, both hold lists of CommonItemApi.
     */
    @SerializedName("CategoryId")
    @Expose
    private List<CommonItemApi> categoryId = null;
    @SerializedName("SubcategoryId")
    @Expose
    private List<CommonItemApi> subcategoryId = null;

    public String getUid() {
        return uId;
    }

    public void setUid(String uId) {
        this.uId = uId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public List<CommonItemApi> getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(List<CommonItemApi> additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public List<CommonItemApi> getAdditionalInfo1() {
        return additionalInfo1;
    }

    public void setAdditionalInfo1(List<CommonItemApi> additionalInfo1) {
        this.additionalInfo1 = additionalInfo1;
    }

    public List<CommonItemApi> getAdditionalInfo2() {
        return additionalInfo2;
    }

    public void setAdditionalInfo2(List<CommonItemApi> additionalInfo2) {
        this.additionalInfo2 = additionalInfo2;
    }

    public List<CommonItemApi> getAdditionalInfo3() {
        return additionalInfo3;
    }

    public void setAdditionalInfo3(List<CommonItemApi> additionalInfo3) {
        this.additionalInfo3 = additionalInfo3;
    }

    public List<CommonItemApi> getAdditionalInfo4() {
        return additionalInfo4;
    }

    public void setAdditionalInfo4(List<CommonItemApi> additionalInfo4) {
        this.additionalInfo4 = additionalInfo4;
    }

    public List<CommonItemApi> getAdditionalInfo5() {
        return additionalInfo5;
    }

    public void setAdditionalInfo5(List<CommonItemApi> additionalInfo5) {
        this.additionalInfo5 = additionalInfo5;
    }

    public String getVinNo() {
        return vinNo;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }

    public String getMakeName() {
        return makeName;
    }

    public void setMakeName(String makeName) {
        this.makeName = makeName;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getEngineSize() {
        return engineSize;
    }

    public void setEngineSize(String engineSize) {
        this.engineSize = engineSize;
    }

    public List<CommonItemApi> getRegions() {
        return regions;
    }

    public void setRegions(List<CommonItemApi> regions) {
        this.regions = regions;
    }

    public List<CommonItemApi> getProductType() {
        return productType;
    }

    public void setProductType(List<CommonItemApi> productType) {
        this.productType = productType;
    }

    public List<CommonItemApi> getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(List<CommonItemApi> categoryId) {
        this.categoryId = categoryId;
    }

    public List<CommonItemApi> getSubcategoryId() {
        return subcategoryId;
    }

    public void setSubcategoryId(List<CommonItemApi> subcategoryId) {
        this.subcategoryId = subcategoryId;
    }
}
