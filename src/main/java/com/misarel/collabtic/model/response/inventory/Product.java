/*
 * Holds one inventory product as Gson reads it from JSON: identifiers and text, a quantity and its
 * status, a location count, image and colour values, and a nested list of MakeModelsNew entries.
 * Fields map one-to-one to JSON keys, and the getters and setters only read and write them.
 */
package com.misarel.collabtic.model.response.inventory;

import com.misarel.collabtic.model.response.common.MakeModelsNew;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * {@link Product} class include {@link Product} response
 * {@link SerializedName} class used for declare keys and {@link Expose} used to mark them to response
 * only after then can be use with code
 */
public class Product {

    /**
     * id is a String, so a numeric JSON id such as 42 is read as the text "42"; comparing ids
     * means comparing strings.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("equipmentName")
    @Expose
    private String equipmentName;
    /**
     * This list is filled from a JSON array of make and model objects and stays null when the key
     * is missing.
     */
    @SerializedName("productInfo")
    @Expose
    private List<MakeModelsNew> productInfo = null;
    /**
     * locationCount is a boxed Integer, so an absent key gives null; unboxing it into an int
     * without a check throws NullPointerException.
     */
    @SerializedName("locationCount")
    @Expose
    private Integer locationCount;
    /**
     * quantity is text, so Gson reads a JSON number 5 as "5", and any arithmetic on it must parse
     * it first.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("quantityStatus")
    @Expose
    private String quantityStatus;
    @SerializedName("colorValue")
    @Expose
    private String colorValue;
    @SerializedName("productImage")
    @Expose
    private String productImage;
    /**
     * defaultImg is stored alongside productImage and defaultImgColor, but no code here links the
     * flag to those values.
     */
    @SerializedName("defaultImg")
    @Expose
    private Integer defaultImg;
    @SerializedName("defaultImgColor")
    @Expose
    private String defaultImgColor;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public List<MakeModelsNew> getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(List<MakeModelsNew> productInfo) {
        this.productInfo = productInfo;
    }

    public Integer getLocationCount() {
        return locationCount;
    }

    public void setLocationCount(Integer locationCount) {
        this.locationCount = locationCount;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getQuantityStatus() {
        return quantityStatus;
    }

    public void setQuantityStatus(String quantityStatus) {
        this.quantityStatus = quantityStatus;
    }

    public String getColorValue() {
        return colorValue;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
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

    /**
     * Stores the value as given, with no format check on the colour string.
     */
    public void setDefaultImgColor(String defaultImgColor) {
        this.defaultImgColor = defaultImgColor;
    }

}
