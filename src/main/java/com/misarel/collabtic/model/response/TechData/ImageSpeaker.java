package com.misarel.collabtic.model.response.TechData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageSpeaker {

    @SerializedName("flagId")
    @Expose
    private int flagId;
    @SerializedName("filePath")
    @Expose
    private String filePath;
    @SerializedName("fileCaption")
    @Expose
    private String fileCaption;
    @SerializedName("posterImage")
    @Expose
    private String posterImage;

    public int getFlagId() {
        return flagId;
    }

    public void setFlagId(int flagId) {
        this.flagId = flagId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileCaption() {
        return fileCaption;
    }

    public void setFileCaption(String fileCaption) {
        this.fileCaption = fileCaption;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public void setPosterImage(String posterImage) {
        this.posterImage = posterImage;
    }
}
