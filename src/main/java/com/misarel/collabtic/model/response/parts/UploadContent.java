/*
 * Describes one uploaded file attached to a part: file and flag ids, path, type and size, a
 * thumbnail path, a poster image, original names, caption and orientation, each read by Gson from
 * its own key. It implements Serializable and holds only String and Integer fields, so instances
 * can pass through Java serialization whole.
 */
package com.misarel.collabtic.model.response.parts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field changes it, and instances serialized before the change then fail to deserialize.
 */
public class UploadContent implements Serializable {

    @SerializedName("fileId")
    @Expose
    private String fileId;
    /**
     * flagId is the only numeric field and is boxed, so it is null when missing, while fileSize
     * stays a String.
     */
    @SerializedName("flagId")
    @Expose
    private Integer flagId;
    @SerializedName("filePath")
    @Expose
    private String filePath;
    @SerializedName("fileType")
    @Expose
    private String fileType;
    @SerializedName("fileSize")
    @Expose
    private String fileSize;
    @SerializedName("thumbFilePath")
    @Expose
    private String thumbFilePath;

    @SerializedName("posterImage")
    @Expose
    private String posterImage;

    public String getOriginalName() {
        return originalName;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public String getOriginalFileName() {
        return originalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }

    /**
     * These fields are declared after their accessors, and declaration order has no effect on how
     * Gson maps them. originalName and originalFileName come from separate keys and are not
     * derived from filePath.
     */
    @SerializedName("originalName")
    @Expose
    private String originalName;

    @SerializedName("originalFileName")
    @Expose

    private String originalFileName;
    @SerializedName("fileCaption")
    @Expose
    private String fileCaption;
    @SerializedName("orientation")
    @Expose
    private String orientation;

    public Integer getFlagId() {
        return flagId;
    }

    public void setFlagId(Integer flagId) {
        this.flagId = flagId;
    }

    public String getThumbFilePath() {
        return thumbFilePath;
    }

    public void setThumbFilePath(String thumbFilePath) {
        this.thumbFilePath = thumbFilePath;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public void setPosterImage(String posterImage) {
        this.posterImage = posterImage;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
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

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileCaption() {
        return fileCaption;
    }

    public void setFileCaption(String fileCaption) {
        this.fileCaption = fileCaption;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }


}
