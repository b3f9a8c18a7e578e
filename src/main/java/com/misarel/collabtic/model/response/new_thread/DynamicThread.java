package com.misarel.collabtic.model.response.new_thread;

import com.misarel.collabtic.model.response.common.UploadContent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model holding a thread's banner and its attachment lists, with non-null defaults for
 * instances built by the no-argument constructor.
 */
public class DynamicThread {

    @SerializedName("bannerImage")
    @Expose
    private String bannerImage="";
    @SerializedName("attachments")
    @Expose
    private List<UploadContent> attachments = new ArrayList<>();
    /**
     * This field reuses the name "attachments". Gson rejects a class that declares the same
     * serialized name twice and throws IllegalArgumentException when it builds an adapter for it,
     * so this field is transient and Gson leaves it out of the JSON.
     */
    @SerializedName("attachments")
    @Expose
    private transient List<UploadContent> editAttachments = new ArrayList<>();

    public DynamicThread() {
    }

    /**
     * The lists are stored as given, not copied, so later changes by the caller show through here,
     * and passing null replaces the empty defaults.
     */
    public DynamicThread(String bannerImage, List<UploadContent> attachments, List<UploadContent> editAttachments) {
        this.bannerImage = bannerImage;
        this.attachments = attachments;
        this.editAttachments = editAttachments;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public List<UploadContent> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<UploadContent> attachments) {
        this.attachments = attachments;
    }

    public List<UploadContent> getEditAttachments() {
        return editAttachments;
    }

    public void setEditAttachments(List<UploadContent> editAttachments) {
        this.editAttachments = editAttachments;
    }

}
