/*
 * Maps one entry of a JSON response read by Gson: an id, a name, a status, and image data for a
 * normal, an active and a disabled state. Each field is bound to its snake_case key through
 * @SerializedName. Each is also marked @Expose, so it is still read and written when Gson is built
 * to skip fields without that annotation. All values are strings, sizes included, and a key
 * missing from the JSON leaves its field null.
 */
package com.misarel.collabtic.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The normal image has a path, a size and a type.
     */
    @SerializedName("normal_image_path")
    @Expose
    private String normalImagePath;
    @SerializedName("normal_image_size")
    @Expose
    private String normalImageSize;
    @SerializedName("normal_image_type")
    @Expose
    private String normalImageType;
    /**
     * The active image also has a path, size and type, but its size and type are declared after
     * the disabled path.
     */
    @SerializedName("active_image_path")
    @Expose
    private String activeImagePath;
    /**
     * The disabled image has only a path, with no size or type field.
     */
    @SerializedName("disable_image_path")
    @Expose
    private String disableImagePath;
    @SerializedName("active_image_size")
    @Expose
    private String activeImageSize;
    @SerializedName("active_image_type")
    @Expose
    private String activeImageType;
    /**
     * Kept as the raw JSON string; this class does not interpret it.
     */
    @SerializedName("status")
    @Expose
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
