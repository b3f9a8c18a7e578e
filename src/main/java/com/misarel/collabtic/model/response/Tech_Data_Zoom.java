/*
 * Holds a resource id, a post image, a file path or URL, domain and user ids and an int flag, each
 * behind a getter and setter. It implements Serializable with only string and int fields, so the
 * whole object can be serialized.
 */
package com.misarel.collabtic.model.response;

import java.io.Serializable;

public class Tech_Data_Zoom implements Serializable {
    /**
     * These fields are package-private with no initializers, so each stays null, or 0 for
     * mFlageId, until set.
     */
    String mResourceId;
    String mPostImage;
    String mFilePathUrl;
    String mdomainId;
    String muserId;

    public String getMdomainId() {
        return mdomainId;
    }

    /**
     * Unlike ImageZoom, this setter and setMuserId use the same capitalization as their getters.
     */
    public void setMdomainId(String mdomainId) {
        this.mdomainId = mdomainId;
    }

    public String getMuserId() {
        return muserId;
    }

    public void setMuserId(String muserId) {
        this.muserId = muserId;
    }


    int mFlageId;

    public String getmResourceId() {
        return mResourceId;
    }

    public void setmResourceId(String mResourceId) {
        this.mResourceId = mResourceId;
    }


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
