/*
 * Carries product details read from JSON by Gson: the make, model, year, engine and VIN values as
 * plain strings, plus four lists of CommonItemApi entries for regions, product types, categories
 * and subcategories. The getters and setters pass values through unchanged, and the lists are
 * shared by reference.
 */
package com.misarel.collabtic.model.response.thread_detail;

import com.misarel.collabtic.model.response.common.CommonItemApi;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductMatrix {

    @SerializedName("vinNo")
    @Expose
    private String vinNo;
    @SerializedName("makeName")
    @Expose
    private String makeName;
    /**
     * Stored as text. Gson reads a JSON number such as 2015 into the string "2015", so callers
     * must parse it before comparing or doing arithmetic.
     */
    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("modelName")
    @Expose
    private String modelName;
    @SerializedName("engineSize")
    @Expose
    private String engineSize;
    @SerializedName("uId")
    @Expose
    private String uId;
    /**
     * Each of the four lists stays null when its key is missing, so check for null before
     * iterating.
     */
    @SerializedName("regions")
    @Expose
    private List<CommonItemApi> regions = null;
    @SerializedName("productType")
    @Expose
    private List<CommonItemApi> productType = null;
    /**
     * The keys CategoryId and SubcategoryId are capitalized and matched exactly. Despite the Id in
     * their names, both fields hold lists of items rather than a single id.
     */
    @SerializedName("CategoryId")
    @Expose
    private List<CommonItemApi> categoryId = null;
    @SerializedName("SubcategoryId")
    @Expose
    private List<CommonItemApi> subcategoryId = null;
    @SerializedName("status")
    @Expose
    private String status;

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

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getEngineSize() {
        return engineSize;
    }

    public void setEngineSize(String engineSize) {
        this.engineSize = engineSize;
    }

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
