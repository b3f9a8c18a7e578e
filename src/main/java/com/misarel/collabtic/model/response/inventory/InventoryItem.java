package com.misarel.collabtic.model.response.inventory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.misarel.collabtic.model.response.common.CommonTag;
import com.misarel.collabtic.model.response.common.MakeModelsNew;
import java.util.List;

public class InventoryItem {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("wareHouseName")
    @Expose
    private String wareHouseName;
    @SerializedName("wareHouseNumber")
    @Expose
    private String wareHouseNumber;
    @SerializedName("warehouseImage")
    @Expose
    private String warehouseImage;
    @SerializedName("equipmentName")
    @Expose
    private String equipmentName;
    @SerializedName("quantityStatus")
    @Expose
    private String quantityStatus;
    @SerializedName("locationCount")
    @Expose
    private Integer locationCount;
    @SerializedName("colorValue")
    @Expose
    private String colorValue;
    @SerializedName("defaultImg")
    @Expose
    private Integer defaultImg;
    @SerializedName("defaultImgColor")
    @Expose
    private String defaultImgColor;
    @SerializedName("productImage")
    @Expose
    private String productImage;
    @SerializedName("tags")
    @Expose
    private List<CommonTag> tags;
    @SerializedName("productInfo")
    @Expose
    private List<MakeModelsNew> productInfo;
    @SerializedName("address1")
    @Expose
    private String address1;
    @SerializedName("address2")
    @Expose
    private String address2;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWareHouseName() {
        return wareHouseName;
    }

    public void setWareHouseName(String wareHouseName) {
        this.wareHouseName = wareHouseName;
    }

    public String getWareHouseNumber() {
        return wareHouseNumber;
    }

    public void setWareHouseNumber(String wareHouseNumber) {
        this.wareHouseNumber = wareHouseNumber;
    }

    public String getWarehouseImage() {
        return warehouseImage;
    }

    public void setWarehouseImage(String warehouseImage) {
        this.warehouseImage = warehouseImage;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getQuantityStatus() {
        return quantityStatus;
    }

    public void setQuantityStatus(String quantityStatus) {
        this.quantityStatus = quantityStatus;
    }

    public Integer getLocationCount() {
        return locationCount;
    }

    public void setLocationCount(Integer locationCount) {
        this.locationCount = locationCount;
    }

    public String getColorValue() {
        return colorValue;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    public Integer getDefaultImg() {
        return defaultImg;
    }

    public void setDefaultImg(Integer defaultImg) {
        this.defaultImg = defaultImg;
    }

    public String getDefaultImgColor() {
        return defaultImgColor;
    }

    public void setDefaultImgColor(String defaultImgColor) {
        this.defaultImgColor = defaultImgColor;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public List<CommonTag> getTags() {
        return tags;
    }

    public void setTags(List<CommonTag> tags) {
        this.tags = tags;
    }

    public List<MakeModelsNew> getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(List<MakeModelsNew> productInfo) {
        this.productInfo = productInfo;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
