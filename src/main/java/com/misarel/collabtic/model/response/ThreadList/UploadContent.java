/*
 * Read-only Gson target for one uploaded file: a flag, the stored path, a poster image, a caption
 * and the file name as originally uploaded.
 */
package com.misarel.collabtic.model.response.ThreadList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadContent {

    /**
     * flagId is a boxed Integer, so a missing key yields null, and comparing it with == against an
     * int unboxes it and throws a NullPointerException.
     */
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

    public String getFilePath() {
        return filePath;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public String getFileCaption() {
        return fileCaption;
    }

    public String getOriginalFileName() {
        return originalFileName;
    }
}
