/*
 * Holds a link attached to a request (URL, caption, link id and media id) and can render it as an
 * org.json JSONObject.
 */
package com.misarel.collabtic.model.request;

import org.json.JSONException;
import org.json.JSONObject;

public class Link {

    /**
     * These start empty, but the constructor assigns all four fields, so a null argument replaces
     * the default.
     */
    String linkUrl= "";
    String linkCaption= "";
    String file_link_id= "";


    private String mediaId = "";



    public Link(String linkUrl, String linkCaption,String file_link_id, String mId) {
        this.linkUrl = linkUrl;
        this.linkCaption = linkCaption;
        this.file_link_id = file_link_id;
        this.mediaId=mId;

    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkCaption() {
        return linkCaption;
    }

    public void setLinkCaption(String linkCaption) {
        this.linkCaption = linkCaption;
    }

    public String getFile_link_id() {
        return file_link_id;
    }

    public void setFile_link_id(String file_link_id) {
        this.file_link_id = file_link_id;
    }


    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }



    /**
     * Builds a new object on each call under the keys url, caption, file_link_id and mediaId. A
     * JSONException is swallowed, so the caller always gets an object back. A null field leaves
     * its key out, because put with a null value removes the mapping.
     */
    public JSONObject getJSONObject() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("url", linkUrl);
            jsonObject.put("caption", linkCaption);
            jsonObject.put("file_link_id", file_link_id);
            jsonObject.put("mediaId", mediaId);
        } catch (JSONException ingore) {
        }
        return jsonObject;
    }
}
