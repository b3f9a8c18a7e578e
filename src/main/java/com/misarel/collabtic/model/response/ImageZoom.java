/*
 * Holds ids and paths for one post image: post id, image, file path or URL, thread, domain and
 * user ids, a tag string and an int flag, each behind a getter and setter. It implements
 * Serializable and has only string and int fields, so the whole object can be serialized.
 */
package com.misarel.collabtic.model.response;

import java.io.Serializable;

public class ImageZoom implements Serializable {
    /**
     * These fields are package-private with no initializers, so each stays null, or 0 for
     * mFlageId, until its setter is called.
     */
    String mPostId;
    String mPostImage;
    String mFilePathUrl;
    String mThreadId;
    String mdomainId;
    String muserId;

    public String getmTAG() {
        return mTAG;
    }

    public void setmTAG(String mTAG) {
        this.mTAG = mTAG;
    }



    public String getmThreadId() {
        return mThreadId;
    }

    public void setmThreadId(String mThreadId) {
        this.mThreadId = mThreadId;
    }



    public String getMdomainId() {
        return mdomainId;
    }

    /**
     * The setters for domain and user ids are spelled setmdomainid and setmuserid, while their
     * getters are getMdomainId and getMuserId, so callers must use these exact names.
     */
    public void setmdomainid(String mdomainId) {
        this.mdomainId = mdomainId;
    }

    public String getMuserId() {
        return muserId;
    }

    public void setmuserid(String muserId) {
        this.muserId = muserId;
    }

    String mTAG;

    public String getmPostId() {
        return mPostId;
    }

    public void setmPostId(String mPostId) {
        this.mPostId = mPostId;
    }

    int mFlageId;

    public int getmFlageId() {
        return mFlageId;
    }

    public void setmFlageId(int mFlageId) {
        this.mFlageId = mFlageId;
    }

    public String getmPostImage() {
        return mPostImage;
    }

    public void setmPostImage(String mPostImage) {
        this.mPostImage = mPostImage;
    }

    public String getmFilePathUrl() {
        return mFilePathUrl;
    }

    public void setmFilePathUrl(String mFilePathUrl) {
        this.mFilePathUrl = mFilePathUrl;
    }
}
