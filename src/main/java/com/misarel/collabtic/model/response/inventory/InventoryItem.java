/*
 * One warehouse inventory entry. It combines identity and display fields (name, images, colours,
 * quantity status), tag and product-info lists from the common package, and a postal address split
 * across five strings. It holds no logic: each getter returns the field exactly as Gson set it, or
 * null when the key was absent.
 */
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
    /**
     * Boxed Integer, so an absent "locationCount" is null, and unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("locationCount")
    @Expose
    private Integer locationCount;
    @SerializedName("colorValue")
    @Expose
    private String colorValue;
    /**
     * Read as an Integer, so the JSON must send a number or null here; a boolean value makes Gson
     * throw JsonSyntaxException.
     */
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
    /**
     * Uses the MakeModelsNew type from the common package, not the same-named classes in the
     * knowledge or parts packages, so these lists are not interchangeable with theirs.
     */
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

    public String getWareHouseName() {
        return wareHouseName;
    }

    public String getWareHouseNumber() {
        return wareHouseNumber;
    }

    public String getWarehouseImage() {
        return warehouseImage;
    }

    public List<CommonTag> getTags() {
        return tags;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }
}
