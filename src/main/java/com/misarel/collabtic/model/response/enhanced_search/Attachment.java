/*
 * Gson-mapped holder for one attachment entry in an enhanced search result. Nothing in it sets a
 * field after deserialization, so every value is read only through its getters.
 */
package com.misarel.collabtic.model.response.enhanced_search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attachment {

    @SerializedName("threadId")
    @Expose
    private String threadId;
    @SerializedName("threadTitle")
    @Expose
    private String threadTitle;
    /**
     * Boxed Integer rather than int, so a missing or null "flagId" leaves this null and callers
     * must check it before unboxing.
     */
    @SerializedName("flagId")
    @Expose
    private Integer flagId;
    @SerializedName("filePath")
    @Expose
    private String filePath;
    @SerializedName("thumbFilePath")
    @Expose
    private String thumbFilePath;
    @SerializedName("posterImage")
    @Expose
    private String posterImage;
    @SerializedName("fileType")
    @Expose
    private String fileType;
    @SerializedName("fileCaption")
    @Expose
    private String fileCaption;
    @SerializedName("make")
    @Expose
    private String make;
    @SerializedName("model")
    @Expose
    private String model;
    /**
     * Kept as a String, so the year comes back as text and callers wanting a number must parse it
     * themselves.
     */
    @SerializedName("year")
    @Expose
    private String year;

    public String getThreadId() {
        return threadId;
    }

    public String getThreadTitle() {
        return threadTitle;
    }

    public Integer getFlagId() {
        return flagId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getThumbFilePath() {
        return thumbFilePath;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFileCaption() {
        return fileCaption;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getYear() {
        return year;
    }
}
