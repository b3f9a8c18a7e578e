/*
 * Holds a file id, an int flag, a poster image URL, a URL, and a size, name and caption, all as
 * plain properties with getters and setters.
 */
package com.misarel.collabtic.model.request;

public class ThreadZoom {

    /**
     * There is no constructor or initializer, so the strings start as null and mFlagId as 0 until
     * set.
     */
    private String mFileId;
    private int mFlagId;
    private String mPostImageUrl;
    private String mUrl;
    /**
     * The accessors keep the m prefix, as in getmFileId, while these three fields use plain names,
     * as in getFileSize.
     */
    private String fileSize, fileName,fileCaption;

    public String getFileCaption() {
        return fileCaption;
    }

    public void setFileCaption(String fileCaption) {
        this.fileCaption = fileCaption;
    }

    public String getmFileId() {
        return mFileId;
    }

    public void setmFileId(String mFileId) {
        this.mFileId = mFileId;
    }

    public int getmFlagId() {
        return mFlagId;
    }

    public void setmFlagId(int mFlagId) {
        this.mFlagId = mFlagId;
    }



    public String getmUrl() {
        return mUrl;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getmPostImageUrl() {
        return mPostImageUrl;
    }

    public void setmPostImageUrl(String mPostImageUrl) {
        this.mPostImageUrl = mPostImageUrl;
    }

}
