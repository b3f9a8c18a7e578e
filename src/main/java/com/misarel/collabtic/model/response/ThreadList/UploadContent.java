package com.misarel.collabtic.model.response.ThreadList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadContent {

    @SerializedName("flagId")
    @Expose
    private Integer flagId;
    @SerializedName("filePath")
    @Expose
    private String filePath;
    @SerializedName("posterImage")
    @Expose
    private String posterImage;
    @SerializedName("fileCaption")
    @Expose
    private String fileCaption;
    @SerializedName("originalFileName")
    @Expose
    private String originalFileName;

    public Integer getFlagId() {
        return flagId;
    }

    public void setFlagId(Integer flagId) {
        this.flagId = flagId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public void setPosterImage(String posterImage) {
        this.posterImage = posterImage;
    }

    public String getFileCaption() {
        return fileCaption;
    }

    public void setFileCaption(String fileCaption) {
        this.fileCaption = fileCaption;
    }

    public String getOriginalFileName() {
        return originalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }
}
