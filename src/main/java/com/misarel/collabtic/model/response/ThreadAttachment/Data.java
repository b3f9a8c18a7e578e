/*
 * Holds the result of a thread attachment upload as Gson maps it from JSON onto primitive fields,
 * which are read and written through boxed getters and setters.
 */
package com.misarel.collabtic.model.response.ThreadAttachment;

import com.google.gson.annotations.SerializedName;

public class Data
{
    /**
     * Gson leaves a primitive at its default when the key is absent, so a missing upload_status
     * reads as false and a missing upload_count reads as 0.
     */
    @SerializedName("upload_status")
    private boolean uploadStatus;
    @SerializedName("actionRequired")
    private int actionRequired;
    @SerializedName("jobId")
    private String jobId;
    @SerializedName("upload_attempt")
    private int uploadAttempt;
    @SerializedName("mediaId")
    private String mediaId;
    @SerializedName("processStepEnabled")
    private int processStepEnabled;
    @SerializedName("reminingActions")
    private int reminingActions;
    @SerializedName("upload_count")
    private int uploadCount;

    /**
     * Stays the empty string when the key is absent; it is a String here but an Integer in Thread,
     * so matching the two needs a conversion.
     */
    @SerializedName("postId")
    private String postId="";

    /**
     * Never returns null, because the primitive field is autoboxed on the way out.
     */
    public Boolean getUploadStatus() {
        return uploadStatus;
    }

    /**
     * Unboxing means passing null throws NullPointerException; every Integer setter below does the
     * same.
     */
    public void setUploadStatus(Boolean uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public Integer getUploadAttempt() {
        return uploadAttempt;
    }

    public void setUploadAttempt(Integer uploadAttempt) {
        this.uploadAttempt = uploadAttempt;
    }

    public Integer getUploadCount() {
        return uploadCount;
    }

    public void setUploadCount(Integer uploadCount) {
        this.uploadCount = uploadCount;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public Integer getReminingActions() {
        return reminingActions;
    }

    public void setReminingActions(Integer reminingActions) {
        this.reminingActions = reminingActions;
    }

    public Integer getProcessStepEnabled() {
        return processStepEnabled;
    }

    public void setProcessStepEnabled(Integer processStepEnabled) {
        this.processStepEnabled = processStepEnabled;
    }

    public Integer getActionRequired() {
        return actionRequired;
    }

    public void setActionRequired(Integer actionRequired) {
        this.actionRequired = actionRequired;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }
}
