/*
 * Holds one link entry with its URL, caption and type, each a plain String bound to its JSON key
 * by Gson.
 */
package com.misarel.collabtic.model.response.TechData;

import com.google.gson.annotations.SerializedName;

/**
 * TechThread's links list uses the Link class from the Thread package rather than this type, so
 * changes here do not alter how TechThread parses its links.
 */
public class Links {
    @SerializedName("link_url")
    private String linkUrl;

    @SerializedName("link_caption")
    private String linkCaption;
    @SerializedName("link_type")
    private String linkType;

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

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }
}
