/*
 * Carries one product-application record from a JSON response: an id, a name, a status, and image
 * paths, sizes and types for the normal and active states, plus a path for the disabled state.
 * Gson fills each field from the key in its @SerializedName. The accessors read and write those
 * fields with no checks or conversion.
 */
package com.misarel.collabtic.model.response.new_thread_dometic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductApplicationData {
       @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("normal_image_path")
    private String normalImagePath;
    /**
     * Sizes are kept as text, so any arithmetic on them needs the caller to parse them, and
     * Integer.parseInt throws on null or non-numeric text.
     */
    @Expose
    @SerializedName("normal_image_size")
    private String normalImageSize;
    @Expose
    @SerializedName("normal_image_type")
    private String normalImageType;
    @Expose
    @SerializedName("active_image_path")
    private String activeImagePath;
    /**
     * Only a path is stored for the disabled image; no size or type field exists for it.
     */
    @Expose
    @SerializedName("disable_image_path")
    private String disableImagePath;
    @Expose
    @SerializedName("active_image_size")
    private String activeImageSize;
    @Expose
    @SerializedName("active_image_type")
    private String activeImageType;
    /**
     * Status is free text; nothing in this class limits its values.
     */
    @Expose
    @SerializedName("status")
    private String status;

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

    public String getNormalImagePath() {
        return normalImagePath;
    }

    public void setNormalImagePath(String normalImagePath) {
        this.normalImagePath = normalImagePath;
    }

    public String getNormalImageSize() {
        return normalImageSize;
    }

    public void setNormalImageSize(String normalImageSize) {
        this.normalImageSize = normalImageSize;
    }

    public String getNormalImageType() {
        return normalImageType;
    }

    public void setNormalImageType(String normalImageType) {
        this.normalImageType = normalImageType;
    }

    public String getActiveImagePath() {
        return activeImagePath;
    }

    public void setActiveImagePath(String activeImagePath) {
        this.activeImagePath = activeImagePath;
    }

    public String getDisableImagePath() {
        return disableImagePath;
    }

    public void setDisableImagePath(String disableImagePath) {
        this.disableImagePath = disableImagePath;
    }

    public String getActiveImageSize() {
        return activeImageSize;
    }

    public void setActiveImageSize(String activeImageSize) {
        this.activeImageSize = activeImageSize;
    }

    public String getActiveImageType() {
        return activeImageType;
    }

    public void setActiveImageType(String activeImageType) {
        this.activeImageType = activeImageType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
