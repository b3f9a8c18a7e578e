/*
 * Holds one link entry that Gson reads from JSON, with each field bound to its snake_case key
 * through @SerializedName. The accessors only read and write these fields and do no checking.
 */
package com.misarel.collabtic.model.response.Thread;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Link {

@SerializedName("link_url")
@Expose
private String linkUrl;
@SerializedName("link_caption")
@Expose
private String linkCaption;
@SerializedName("link_type")
@Expose
private String linkType;
/**
 * If the "flag_id" key is missing, this stays at 0, because a primitive int cannot be null.
 */
@SerializedName("flag_id")
@Expose
private int flagId;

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

public int getFlagId() {
return flagId;
}

public void setFlagId(int flagId) {
this.flagId = flagId;
}

}
