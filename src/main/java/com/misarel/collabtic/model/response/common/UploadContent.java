/*
 * Describes one uploaded file or media item: its ids, paths, type, size, name, caption and
 * duration, plus an Integer flagId. Gson maps each field from the JSON key of the same name, and
 * Serializable lets Java object serialization write and restore every field, since all are String
 * or Integer.
 */
package com.misarel.collabtic.model.response.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UploadContent implements Serializable {

    /**
     * The 0 and empty-string defaults do not reach Gson-built objects: with no no-arg constructor,
     * Gson allocates the instance without running field initializers, so a key absent from the
     * JSON leaves its field null.
     */
    @Expose
    @SerializedName("flagId")
    private Integer flagId = 0;

    @Expose
    @SerializedName("thumbFilePath")
    private String thumbFilePath = "";

    @Expose
    @SerializedName("posterImage")
    private String posterImage = "";

    @Expose
    @SerializedName("videoId")
    private String videoId = "";

    @Expose
    @SerializedName("mediaId")
    private String mediaId = "";

    @Expose
    @SerializedName("fileId")
    private String fileId = "";

    @Expose
    @SerializedName("filePath")
    private String filePath = "";

    @Expose
    @SerializedName("fileType")
    private String fileType = "";

    /**
     * Size, like duration below, is kept as a string; nothing here parses it into a number or
     * unit.
     */
    @Expose
    @SerializedName("fileSize")
    private String fileSize = "";

    @Expose
    @SerializedName("originalName")
    private String originalName = "";

    @Expose
    @SerializedName("fileCaption")
    private String fileCaption = "";

    @Expose
    @SerializedName("fileDuration")
    private String fileDuration = "";

    /**
     * Sets all twelve fields at once, overwriting every default; most arguments share type String,
     * so two swapped values compile without complaint. flagId is a primitive int here, boxed on
     * assignment, so this constructor never stores a null flagId.
     */
    public UploadContent(int flagId, String thumbFilePath, String posterImage, String videoId, String mediaId, String fileId, String filePath, String fileType, String fileSize, String originalName, String fileCaption, String fileDuration) {
        this.flagId = flagId;
        this.thumbFilePath = thumbFilePath;
        this.posterImage = posterImage;
        this.videoId = videoId;
        this.mediaId = mediaId;
        this.fileId = fileId;
        this.filePath = filePath;
        this.fileType = fileType;
        this.fileSize = fileSize;
        this.originalName = originalName;
        this.fileCaption = fileCaption;
        this.fileDuration = fileDuration;
    }

    public Integer getFlagId() {
        return flagId;
    }

    /**
     * Unlike the constructor, this setter takes an Integer and can store null, which a caller
     * unboxing getFlagId into int would hit as a NullPointerException.
     */
    public void setFlagId(Integer flagId) {
        this.flagId = flagId;
    }

    public String getThumbFilePath() {
        return thumbFilePath;
    }

    /**
     * String setters store whatever they receive, null included, with no trimming or validation.
     */
    public void setThumbFilePath(String thumbFilePath) {
        this.thumbFilePath = thumbFilePath;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public void setPosterImage(String posterImage) {
        this.posterImage = posterImage;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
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

    public String getFileDuration() {
        return fileDuration;
    }

    public void setFileDuration(String fileDuration) {
        this.fileDuration = fileDuration;
    }
}
