/*
 * Read-only Gson target for one image entry: a numeric flag, a file path, a caption and a poster
 * image.
 */
package com.misarel.collabtic.model.response.TechData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageSpeaker {

    /**
     * flagId is a primitive int, so a missing key reads as 0, which callers cannot tell apart from
     * a sent 0.
     */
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

    public String getFilePath() {
        return filePath;
    }

    public String getFileCaption() {
        return fileCaption;
    }

    public String getPosterImage() {
        return posterImage;
    }
}
