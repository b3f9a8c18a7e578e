/*
 * Holds one file attachment read from a JSON response by Gson. Each field is bound to the JSON key
 * named in its SerializedName annotation, and the getters and setters only read and replace those
 * fields. The class implements Serializable and every field is an Integer or a String, so an
 * instance can also be written through Java object serialization.
 */
package com.misarel.collabtic.model.response.gts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Attachment implements Serializable {

    /**
     * Integer rather than int, so a response without this key leaves the field null, and unboxing
     * it into an int then throws NullPointerException.
     */
    @SerializedName("fileId")
    @Expose
    private Integer fileId;
    @SerializedName("filePath")
    @Expose
    private String filePath;
    @SerializedName("fileType")
    @Expose
    private String fileType;
    /**
     * fileSize is held exactly as the JSON number sent. A value beyond the Integer range makes
     * Gson's parse fail rather than wrap around.
     */
    @SerializedName("fileSize")
    @Expose
    private Integer fileSize;
    @SerializedName("originalName")
    @Expose
    private String originalName;
    @SerializedName("fileCaption")
    @Expose
    private String fileCaption;
    @SerializedName("orientation")
    @Expose
    private String orientation;

    /**
     * Gson fills flagId by reflection on the field itself, so these accessors can sit before the
     * field declaration and take no part in parsing.
     */
    public Integer getFlagId() {
        return flagId;
    }

    public void setFlagId(Integer flagId) {
        this.flagId = flagId;
    }

    @SerializedName("flagId")
    @Expose
    private Integer flagId;

    public String getThumbFilePath() {
        return thumbFilePath;
    }

    public void setThumbFilePath(String thumbFilePath) {
        this.thumbFilePath = thumbFilePath;
    }

    @SerializedName("thumbFilePath")
    @Expose
    private String thumbFilePath;

    public String getPosterImage() {
        return posterImage;
    }

    public void setPosterImage(String posterImage) {
        this.posterImage = posterImage;
    }

    @SerializedName("posterImage")
    @Expose
    private String posterImage;

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public Integer getFileId() {
        return fileId;
    }

    public void setFileId(Integer fileId) {
        this.fileId = fileId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public Integer getFileSize() {
        return fileSize;
    }

    public void setFileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }

    public String getOriginalName() {
        return originalName;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public String getFileCaption() {
        return fileCaption;
    }

    public void setFileCaption(String fileCaption) {
        this.fileCaption = fileCaption;
    }

}
